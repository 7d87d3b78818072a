/*
 * Sprite drawn at a fixed point. draw places the given texture at originX, originY using only the
 * size of bounds, and update does nothing, so the velocity fields are not applied here.
 */
package com.cyretor.fauji_game;

public class FixedSprite {
    com.badlogic.gdx.math.Rectangle bounds;
    public float originX, originY;
    public float velocityX, velocityY;
    boolean hidden=false;

    public FixedSprite(com.badlogic.gdx.math.Rectangle bounds, float originX, float originY, float velocityX, float velocityY) {
        this.bounds = bounds;
        this.originX = originX;
        this.originY = originY;
        this.velocityX = velocityX;
        this.velocityY = velocityY;
    }

    public void update(float deltaTime) {
    }

    public void draw(com.badlogic.gdx.graphics.Texture tx, com.badlogic.gdx.graphics.g2d.SpriteBatch batch) {
        batch.draw(tx, originX, originY,  bounds.width,  bounds.height);
    }
}
