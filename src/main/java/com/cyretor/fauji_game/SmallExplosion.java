package com.cyretor.fauji_game;

public class SmallExplosion {
    private com.badlogic.gdx.graphics.g2d.b_2<com.badlogic.gdx.graphics.g2d.l> animation;
    private com.badlogic.gdx.math.f_2 position;
    private float stateTime;

    /**
     * Cuts the texture into 127 by 127 cells and uses the top-left 4 by 4 block. The texture must
     * be at least 508 pixels in each direction.
     */
    SmallExplosion(c.b.a.e.n tx, com.badlogic.gdx.math.f_2 pos, float size) {
        this.position = pos;
        com.badlogic.gdx.graphics.g2d.l[][] frames =com.badlogic.gdx.graphics.g2d.l.a(tx, 127, 127);
        com.badlogic.gdx.graphics.g2d.l[] walkFrames = new com.badlogic.gdx.graphics.g2d.l[4 * 4];
        int index = 0;
        for (int i=0;i<4;i++) {
            for (int j=0;j<4;j++) {
                walkFrames[index++] = frames[i][j];
            }
        }
        this.animation = new com.badlogic.gdx.graphics.g2d.b_2<com.badlogic.gdx.graphics.g2d.l>(
          size / (walkFrames.length - 1),
          walkFrames
        );
        this.stateTime = 0;
    }

    public void addTime(float delta) {
        this.stateTime += delta;
    }

    public void draw(com.badlogic.gdx.graphics.g2d.i_2  batch) {

        com.badlogic.gdx.graphics.g2d.l frame=this.animation.a(this.stateTime);
        // Always drawn at 20 by 20, whatever the size passed in.
        batch.a(frame, this.position.c, position.d, 20, 20);
    }

    public boolean isFinished() {
        return this.animation.c(this.stateTime);
    }
}
