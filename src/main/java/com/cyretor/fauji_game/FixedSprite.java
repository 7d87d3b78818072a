package com.cyretor.fauji_game;

/**
 * Sprite drawn at a fixed origin. bounds only supplies the size.
 */
public class FixedSprite {
    com.badlogic.gdx.math.f_2 bounds;
    public float originX, originY;
    public float width, height;
    boolean hidden=false;

    public FixedSprite(com.badlogic.gdx.math.f_2 bounds, float originX, float originY, float width, float height) {
        this.bounds = bounds;
        this.originX = originX;
        this.originY = originY;
        this.width = width;
        this.height = height;
    }

    /**
     * Does nothing, so the sprite never moves.
     */
    public void update(float deltaTime) {
    }

    public void draw(c.b.a.e.n tx, com.badlogic.gdx.graphics.g2d.i_2 batch) {
        batch.a(tx, originX, originY,  bounds.e,  bounds.f);
    }
}
