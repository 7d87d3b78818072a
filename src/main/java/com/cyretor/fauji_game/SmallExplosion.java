/*
 * Short explosion animation cut from a sprite sheet. The constructor slices the texture into a 4x4
 * grid of 127-pixel frames, and addTime advances the clock. draw shows the current frame at a
 * fixed 20x20 size at the stored position, and isFinished tells the caller when to drop the
 * effect.
 */
package com.cyretor.fauji_game;

public class SmallExplosion {
    private com.badlogic.gdx.graphics.g2d.Animation<com.badlogic.gdx.graphics.g2d.TextureRegion> animation;
    private com.badlogic.gdx.math.Rectangle position;
    private float stateTime;

    SmallExplosion(com.badlogic.gdx.graphics.Texture tx, com.badlogic.gdx.math.Rectangle pos, float size) {
        this.position = pos;
        // The sheet must be at least 508x508 pixels (4 x 127), or frames[i][j] runs past the end
        // of the array.
        com.badlogic.gdx.graphics.g2d.TextureRegion[][] frames =com.badlogic.gdx.graphics.g2d.TextureRegion.split(tx, 127, 127);
        com.badlogic.gdx.graphics.g2d.TextureRegion[] walkFrames = new com.badlogic.gdx.graphics.g2d.TextureRegion[4 * 4];
        int index = 0;
        for (int i=0;i<4;i++) {
            for (int j=0;j<4;j++) {
                walkFrames[index++] = frames[i][j];
            }
        }
        this.animation = new com.badlogic.gdx.graphics.g2d.Animation<com.badlogic.gdx.graphics.g2d.TextureRegion>(
          size / (walkFrames.length - 1),
          walkFrames
        );
        this.stateTime = 0;
    }

    public void addTime(float delta) {
        this.stateTime += delta;
    }

    public void draw(com.badlogic.gdx.graphics.g2d.SpriteBatch  batch) {

        com.badlogic.gdx.graphics.g2d.TextureRegion frame=this.animation.getKeyFrame(this.stateTime);
        batch.draw(frame, this.position.x, position.y, 20, 20);
    }

    public boolean isFinished() {
        return this.animation.isAnimationFinished(this.stateTime);
    }
}
