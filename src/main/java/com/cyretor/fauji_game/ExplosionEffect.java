/*
 * Explosion drawn at a fixed rectangle in two layers. One layer is an overlay that steps once
 * through overlayFrames, one frame per draw call. The other is a time-based animation whose frame
 * comes from stateTime. Callers advance the time with addTime and use isFinished, which looks only
 * at the animation, to know when to drop the effect.
 */
package com.cyretor.fauji_game;

class ExplosionEffect {
    private com.badlogic.gdx.graphics.Texture[] overlayFrames;
    private com.badlogic.gdx.graphics.g2d.Animation<com.badlogic.gdx.graphics.Texture> animation;
    private com.badlogic.gdx.math.Rectangle position;
    private float stateTime;
    int frameIndex;
    int updateCount=0;

    /**
     * The animation is built from animationFrames, while the step-by-step overlay uses
     * overlayFrames. The two arrays may differ.
     */
    ExplosionEffect(com.badlogic.gdx.graphics.Texture[] animationFrames,com.badlogic.gdx.graphics.Texture[] overlayFrames, com.badlogic.gdx.math.Rectangle position, float size) {
        this.position = position;
        this.frameIndex=0;
        this.overlayFrames=overlayFrames;
        // Each animation frame lasts size/16 seconds. For example, size 1.6 gives 0.1 s per frame.
        this.animation = new com.badlogic.gdx.graphics.g2d.Animation<com.badlogic.gdx.graphics.Texture>(
          size / 16,
          animationFrames
        );
        this.stateTime = 0;
    }

    public void addTime(float delta) {
        this.stateTime += delta;
    }

    public void draw(com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
        updateCount=updateCount+1;
        // Once frameIndex passes the end of overlayFrames the overlay stops, while the animation
        // keeps drawing.
        if(frameIndex<overlayFrames.length){
            batch.draw(overlayFrames[frameIndex],
              position.x,
              position.y,
              position.width,
              position.height);
            frameIndex=frameIndex+1;
        }

        com.badlogic.gdx.graphics.Texture curr=animation.getKeyFrame(stateTime);
        batch.draw(curr,
          position.x,
          position.y,
          position.width,
          position.height);

        com.badlogic.gdx.Gdx.app.log("fsfdsfewrsf", " explosionTimer = "+stateTime);
    }

    public boolean isFinished() {
        return animation.isAnimationFinished(this.stateTime);
    }
}
