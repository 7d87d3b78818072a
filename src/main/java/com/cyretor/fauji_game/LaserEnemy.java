package com.cyretor.fauji_game;

/**
 * Enemy that fires paired lasers and bounces to a random heading at the play-area edges.
 */
public class LaserEnemy extends Enemy {
    float fireTimer = 0;
    float fireInterval=0.75f;
    boolean isFiring=false;
    boolean startsRight;
    int laserCount;
    int burstSize;
    com.badlogic.gdx.math.h_2 direction=new com.badlogic.gdx.math.h_2(0,-1);
    c.b.a.e.n laserTexture;

    public LaserEnemy(float x, float y, float width, float height, long maxHealth, float gunStrength
            , int lives, float speed,float bulletSpeed,float timeToStart,float duration, c.b.a.e.n shipTexture, boolean startsRight, int laserCount, int burstSize, c.b.a.e.n barTexture, c.b.a.e.n bgTexture, c.b.a.e.n[] explosionTextures,c.b.a.e.n laserTexture) {
        super(x, y, width, height, maxHealth, gunStrength, lives, speed,bulletSpeed,timeToStart,duration, shipTexture,barTexture,bgTexture,explosionTextures);
        this.startsRight = startsRight;
        this.laserCount = laserCount;
        this.burstSize = burstSize;
        this.laserTexture=laserTexture;
    }

    private void randomizeDirection() {
        // The angle is uniform over a full turn, which is 2π radians. Sine goes into the x
        // component and cosine into y.
        double angle=GameScreen.random.nextDouble()*6.283185;
        direction.d=(float)Math.sin(angle);
        direction.e = (float)Math.cos(angle);
        c.b.a.g_2.a.a("hfsdjfsdf", "vector x "+direction.d+" vector y "+direction.e);
    }

    @Override
    public void update(float delta){
        super.update(delta);
        // Reaching an edge of the play area picks a new random direction
        if(bounds.d<=0){
            state=1;
            randomizeDirection();
            alive=false;
        }else if(bounds.d>=118||bounds.c<=0||bounds.c>=73-3){
            state=1;
            randomizeDirection();
            alive=true;
        }

    }

    /**
     * Always returns two arrows, placed at 18% and 82% of the width, just below the ship.
     */
    public Arrow[] fireLasers() {
        Arrow[] arrows = new Arrow[2];
        arrows[0] = new Arrow(
          bounds.c + bounds.e * 0.18f,
          bounds.d-shotSpeed,
          speed,shotSpeed,spawnDelay,laserTexture
        );
        arrows[1] = new Arrow(
          bounds.c + bounds.e * 0.82f,
          bounds.d-shotSpeed,
          speed,shotSpeed,spawnDelay,laserTexture
        );

        // Resets elapsed, which restarts the isTimedOut countdown from this shot.
        elapsed = 0;
        c.b.a.g_2.a.a("sdkfjfsffsf", "enemy firing laser ");
        return arrows;
    }
}
