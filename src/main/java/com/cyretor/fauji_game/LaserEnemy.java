/*
 * Enemy that wanders in a random direction and fires twin lasers. update does not move the ship.
 * When the hit box reaches an edge of the area, it picks a new unit heading in direction and sets
 * movingDown. fireLasers returns two Arrow shots from the ship's lower edge and restarts the shot
 * countdown.
 */
package com.cyretor.fauji_game;

public class LaserEnemy extends Enemy {
    float fireTimer = 0;
    float fireInterval=0.75f;
    boolean isFiring=false;
    boolean movingRight;
    int laserCount;
    int burstSize;
    com.badlogic.gdx.math.Vector2 direction=new com.badlogic.gdx.math.Vector2(0,-1);
    com.badlogic.gdx.graphics.Texture laserTexture;

    public LaserEnemy(float x, float y, float width, float height, long maxHealth, float gunStrength
            , int lives, float laserWidth,float laserHeight,float laserSpeed,float shotInterval, com.badlogic.gdx.graphics.Texture shipTexture, boolean movingRight, int laserCount, int burstSize, com.badlogic.gdx.graphics.Texture barTexture, com.badlogic.gdx.graphics.Texture bgTexture, com.badlogic.gdx.graphics.Texture[] explosionTextures,com.badlogic.gdx.graphics.Texture laserTexture) {
        super(x, y, width, height, maxHealth, gunStrength, lives, laserWidth,laserHeight,laserSpeed,shotInterval, shipTexture,barTexture,bgTexture,explosionTextures);
        this.movingRight = movingRight;
        this.laserCount = laserCount;
        this.burstSize = burstSize;
        this.laserTexture=laserTexture;
    }

    private void randomizeDirection() {
        // The angle is uniform over a full turn. sin feeds x and cos feeds y, so the vector always
        // has length 1; for example, angle 0 gives (0, 1).
        double angle=GameScreen.random.nextDouble()*6.283185;
        direction.x=(float)Math.sin(angle);
        direction.y = (float)Math.cos(angle);
        com.badlogic.gdx.Gdx.app.log("hfsdjfsdf", "vector x "+direction.x+" vector y "+direction.y);
    }

    @Override
    public void update(float delta){
        super.update(delta);
        // Reaching an edge of the play area picks a new random direction
        if(bounds.y<=0){
            state=1;
            randomizeDirection();
            movingDown=false;
        }else if(bounds.y>=118||bounds.x<=0||bounds.x>=73-3){
            state=1;
            randomizeDirection();
            movingDown=true;
        }

    }

    public Arrow[] fireLasers() {
        // The muzzles sit at 18% and 82% of the width, and each shot starts its own height below
        // the ship. For example, x 10 and width 20 give shots at 13.6 and 26.4.
        Arrow[] arrows = new Arrow[2];
        arrows[0] = new Arrow(
          bounds.x + bounds.width * 0.18f,
          bounds.y-laserHeight,
          laserWidth,laserHeight,laserSpeed,laserTexture
        );
        arrows[1] = new Arrow(
          bounds.x + bounds.width * 0.82f,
          bounds.y-laserHeight,
          laserWidth,laserHeight,laserSpeed,laserTexture
        );

        // Resets elapsed, which restarts the canShoot countdown from this shot.
        elapsed = 0;
        com.badlogic.gdx.Gdx.app.log("sdkfjfsffsf", "enemy firing laser ");
        return arrows;
    }
}
