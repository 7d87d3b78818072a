package com.cyretor.fauji_game;

import java.util.Random;

abstract class GameObject {
    com.badlogic.gdx.math.f_2 bounds ;
    float radius;
    int kind;
    boolean visible;
    float speedX, speedY;
    float elapsed;
    float frameTimer;
    float threshold;
    c.b.a.e.n texture, lifeBarFill, lifeBarBackground;
    float recoil;
    float blinkTotal;
    float ballWidth;
    double life,maxLife;

    int hitState;
    boolean pulseOn;
    boolean blinkOn;
    c.b.a.e.n[] frames;
    boolean animating ;
    int frameIndex;
    float gravity;
    int moveCount;

    /**
     * The drawn size comes from the texture, not from width and height; width only shifts x so the
     * object is centred on startX.
     */
    public GameObject(float startX,float startY, float width, float height,
                      long life, float radius, int kind, float speedX, float speedY, float gravity, float threshold,
                      c.b.a.e.n texture, c.b.a.e.n lifeBarFill, c.b.a.e.n lifeBarBackground, c.b.a.e.n[] frames) {

         this.life = life;
         this.maxLife = life;

         this.frames = frames;
         this.lifeBarBackground = lifeBarBackground;
         this.elapsed = 0f;
         this.frameTimer = 0f;
         // Full width of the life bar in draw, independent of the object's size.
         this.ballWidth = 6;

        this.radius = radius;
        this.kind = kind;
        this.recoil = 0;
        this.visible = true;
        // nextInt(15) gives 0..14, so blinkTotal is between 10 and 24.
        this.blinkTotal = new Random().nextInt(15) + 10;
        this.recoil = 0f;
        this.pulseOn = true;
        this.hitState = 1;
        this.blinkOn = true;
        this.animating = false;
        this.frameIndex = 0;
        this.moveCount = 0;

        // size comes from the texture, scaled down by 8
        bounds = new com.badlogic.gdx.math.f_2(startX - width/2.0f ,startY + (0),
                texture.l()/8 , texture.i()/8 );

        this.lifeBarFill = lifeBarFill;

        this.speedX = speedX;
        this.speedY = speedY;
        this.gravity = gravity;
        this.threshold = threshold;
        this.texture = texture;
    }

    /**
     * Shares frameTimer with tickBlink, so calling both in one frame advances the timer twice, and
     * either one's reset restarts the other.
     */
    public void tickFlicker(float delta) {
        this.frameTimer += delta;
        // Resetting to 0 instead of subtracting threshold drops any overshoot: with threshold 0.2
        // and delta 0.25, the state toggles once and the extra 0.05 is lost.
        if (this.frameTimer - this.threshold >= 0) {
            this.pulseOn = !this.pulseOn;
            this.frameTimer = 0;
        }
    }

    public void move(float displacementX, float displacementY)
    {
        this.moveCount += 1;
        bounds.b(bounds.c + displacementX, bounds.d + displacementY);
    }

    public void draw(com.badlogic.gdx.graphics.g2d.c_2 batch) {
        batch.a(texture, bounds.c, bounds.d, bounds.e, bounds.f);

        // hit animation frames, drawn over and around the object
        if(animating && frameIndex < 28)
        {
            batch.a(frames[frameIndex++], bounds.c, bounds.d - (3 * bounds.f)/4, bounds.e + 4, (bounds.f + bounds.f/3) + 8);
        }
        else
        {
            animating = false;
            frameIndex = 0;
        }

        // life bar: full-width background, fill scaled by remaining life
        double lifeWidth = (maxLife - life <= 0) ? ballWidth : (life*100/maxLife)*(ballWidth/100);
        // Centres the bar under the object's width.
        float adjustX = (bounds.e - ballWidth) / 2.0f;
        float lifeX = bounds.c + adjustX;
        c.b.a.g_2.a.a("dsfskfjsdkf","this is ball width "+ballWidth + " ballCurrentLife " + life + " life width " + lifeWidth);
        batch.a(lifeBarBackground,lifeX, bounds.d -1 ,
                ballWidth,0.5f);
        batch.a(lifeBarFill,lifeX, bounds.d -1 ,
                (float)lifeWidth,0.5f);

    }


    /**
     * Starts the hit animation even for a killing hit. Returns true when gunStrength would bring
     * life to 0 or below, and in that case life is left unchanged. Example: life 30, strength 30
     * returns true and life stays 30.
     */
    public boolean hit(Arrow arrow, float gunStrength) {

        animating = true;
        frameIndex = 0;

        hitState = -1;
        recoil = -100f;
        if (this.life - gunStrength > 0) {
            this.life -= gunStrength;
            c.b.a.g_2.a.a("kdfjseddsf","gun strenght "+gunStrength + " ball current life " + life);
            return false;
        }
        return true;
    }

    public boolean overlaps(com.badlogic.gdx.math.f_2 arrow) {
        return bounds.a(arrow);
    }

    public void tickBlink(float delta) {
        this.frameTimer += delta;
        if (this.frameTimer - this.threshold >= 0) {
            this.blinkOn = !this.blinkOn;
            this.frameTimer = 0;
        }
    }

    public void addElapsed(float delta) {
        this.elapsed += delta;
    }

}
