package com.cyretor.fauji_game;

class ExplosionEffect {
    private c.b.a.e.n[] frames;
    private com.badlogic.gdx.graphics.g2d.b_2<c.b.a.e.n> animation;
    private com.badlogic.gdx.math.f_2 position;
    private float stateTime;
    int frameIndex;
    int updateCount=0;

    /**
     * The animation is built from frames, while the step-by-step overlay uses frames2. The two
     * arrays may differ.
     */
    ExplosionEffect(c.b.a.e.n[] frames,c.b.a.e.n[] frames2, com.badlogic.gdx.math.f_2 position, float size) {
        this.position = position;
        this.frameIndex=0;
        this.frames=frames2;
        // Frame duration is size/16, so a size of 32 gives 2 time units per frame.
        this.animation = new com.badlogic.gdx.graphics.g2d.b_2<c.b.a.e.n>(
          size / 16,
          frames
        );
        this.stateTime = 0;
    }

    public void addTime(float delta) {
        this.stateTime += delta;
    }

    public void draw(com.badlogic.gdx.graphics.g2d.i_2 batch) {
        updateCount=updateCount+1;
        // Each draw call advances the overlay by one frame no matter the delta, and stops after
        // its last frame.
        if(frameIndex<frames.length){
            batch.a(frames[frameIndex],
              position.c,
              position.d,
              position.e,
              position.f);
            frameIndex=frameIndex+1;
        }

        c.b.a.e.n curr=animation.a(stateTime);
        batch.a(curr,
          position.c,
          position.d,
          position.e,
          position.f);

        c.b.a.g_2.a.a("fsfdsfewrsf", " explosionTimer = "+stateTime);
    }

    /**
     * Finishing depends only on the time-based animation, not on the overlay frames.
     */
    public boolean isFinished() {
        return animation.c(this.stateTime);
    }
}
