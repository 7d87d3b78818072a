/*
 * Base state for a falling target in the libGDX game: its rectangle, its life and life-bar
 * textures, its motion values, and flags for blinking, pulsing and a hit animation. Callers move
 * it with move, test arrow collisions with overlaps, apply damage with hit, and advance timers
 * with addElapsed, tickFlicker and tickBlink. tickFlicker and tickBlink share frameTimer and
 * threshold, so each advances and resets the same timer the other uses. draw renders the body,
 * then any running hit frames, then a life bar sized from life and maxLife.
 */
package com.cyretor.fauji_game;

import java.util.Random;

abstract class GameObject {
    com.badlogic.gdx.math.Rectangle bounds ;
    float radius;
    int kind;
    boolean movingDown;
    float speedX, speedY;
    float elapsed;
    float frameTimer;
    float threshold;
    com.badlogic.gdx.graphics.Texture texture, lifeBarFill, lifeBarBackground;
    float verticalSpeed;
    float extraSpeed;
    float lifeBarWidth;
    double life,maxLife;

    int hitState;
    boolean pulseOn;
    boolean blinkOn;
    com.badlogic.gdx.graphics.Texture[] frames;
    boolean animating ;
    int frameIndex;
    float gravity;
    int moveCount;

    public GameObject(float startX,float startY, float width, float height,
                      long life, float radius, int kind, float speedX, float speedY, float gravity, float threshold,
                      com.badlogic.gdx.graphics.Texture texture, com.badlogic.gdx.graphics.Texture lifeBarFill, com.badlogic.gdx.graphics.Texture lifeBarBackground, com.badlogic.gdx.graphics.Texture[] frames) {

         // life arrives as a long and is kept as a double, and maxLife keeps the starting value
         // that the life bar measures against.
         this.life = life;
         this.maxLife = life;

         this.frames = frames;
         this.lifeBarBackground = lifeBarBackground;
         this.elapsed = 0f;
         this.frameTimer = 0f;
         // The life bar width in world units, fixed at 6 whatever the object's size.
         this.lifeBarWidth = 6;

        this.radius = radius;
        this.kind = kind;
        this.verticalSpeed = 0;
        this.movingDown = true;
        // nextInt(15) gives 0..14, so extraSpeed is between 10 and 24.
        this.extraSpeed = new Random().nextInt(15) + 10;
        this.verticalSpeed = 0f;
        this.pulseOn = true;
        this.hitState = 1;
        this.blinkOn = true;
        this.animating = false;
        this.frameIndex = 0;
        this.moveCount = 0;

        // size comes from the texture, scaled down by 8
        bounds = new com.badlogic.gdx.math.Rectangle(startX - width/2.0f ,startY + (0),
                texture.getWidth()/8 , texture.getHeight()/8 );

        this.lifeBarFill = lifeBarFill;

        this.speedX = speedX;
        this.speedY = speedY;
        this.gravity = gravity;
        this.threshold = threshold;
        this.texture = texture;
    }

    public void tickFlicker(float delta) {
        this.frameTimer += delta;
        // Example: with threshold 0.5 and a delta of 0.2 each frame, pulseOn toggles on the third
        // call, when frameTimer reaches 0.6; the timer then restarts at 0, so the leftover 0.1 is
        // dropped.
        if (this.frameTimer - this.threshold >= 0) {
            this.pulseOn = !this.pulseOn;
            this.frameTimer = 0;
        }
    }

    public void move(float displacementX, float displacementY)
    {
        // Counts calls, not distance, and the displacement is added to the current position of
        // bounds.
        this.moveCount += 1;
        bounds.setPosition(bounds.x + displacementX, bounds.y + displacementY);
    }

    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch) {
        batch.draw(texture, bounds.x, bounds.y, bounds.width, bounds.height);

        // hit animation frames, drawn over and around the object
        if(animating && frameIndex < 28)
        {
            // frameIndex++ moves on one frame per draw call, so the animation lasts 28 draws and
            // frames must hold at least 28 textures; each frame is drawn three quarters of the
            // height lower and a third taller plus 8.
            batch.draw(frames[frameIndex++], bounds.x, bounds.y - (3 * bounds.height)/4, bounds.width + 4, (bounds.height + bounds.height/3) + 8);
        }
        else
        {
            // Runs on every draw while no animation is playing, which keeps frameIndex at 0 until
            // hit starts the animation again.
            animating = false;
            frameIndex = 0;
        }

        // life bar: full-width background, fill scaled by remaining life
        double lifeWidth = (maxLife - life <= 0) ? lifeBarWidth : (life*100/maxLife)*(lifeBarWidth/100);
        // Example for lifeWidth: life 50 of maxLife 100 gives 50*100/100 = 50, times 6/100, so 3
        // units; with life at or above maxLife it is the full 6. adjustX centres the bar under the
        // object.
        float adjustX = (bounds.width - lifeBarWidth) / 2.0f;
        float lifeX = bounds.x + adjustX;
        com.badlogic.gdx.Gdx.app.log("dsfskfjsdkf","this is ball width "+lifeBarWidth + " ballCurrentLife " + life + " life width " + lifeWidth);
        // Both bars sit 1 unit below the bottom edge and are 0.5 units tall; the fill is drawn
        // second so it covers the background.
        batch.draw(lifeBarBackground,lifeX, bounds.y -1 ,
                lifeBarWidth,0.5f);
        batch.draw(lifeBarFill,lifeX, bounds.y -1 ,
                (float)lifeWidth,0.5f);

    }


    public boolean hit(Arrow arrow, float gunStrength) {

        // Every hit restarts the hit animation from frame 0, including a hit that leaves life
        // unchanged.
        animating = true;
        frameIndex = 0;

        hitState = -1;
        verticalSpeed = -100f;
        // Example: life 100 with gunStrength 30 leaves 70 and returns false, while life 20 with
        // gunStrength 30 returns true and life stays 20. True means the hit would bring life to
        // zero or below.
        if (this.life - gunStrength > 0) {
            this.life -= gunStrength;
            com.badlogic.gdx.Gdx.app.log("kdfjseddsf","gun strenght "+gunStrength + " ball current life " + life);
            return false;
        }
        return true;
    }

    public boolean overlaps(com.badlogic.gdx.math.Rectangle arrow) {
        return bounds.overlaps(arrow);
    }

    public void tickBlink(float delta) {
        this.frameTimer += delta;
        if (this.frameTimer - this.threshold >= 0) {
            this.blinkOn = !this.blinkOn;
            this.frameTimer = 0;
        }
    }

    /**
     * Only adds to elapsed, and nothing here reads or resets it.
     */
    public void addElapsed(float delta) {
        this.elapsed += delta;
    }

}
