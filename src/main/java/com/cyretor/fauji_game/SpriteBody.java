package com.cyretor.fauji_game;

public class SpriteBody
{
    float elapsed;
    com.badlogic.gdx.graphics.Texture region;
    int itemType;
    int columns;
    com.badlogic.gdx.math.Rectangle bounds;

    /**
     * itemType is stored as given, and bounds is held by reference, so later changes the caller makes
     * to it move or resize this sprite.
     */
    public SpriteBody(com.badlogic.gdx.math.Rectangle bounds, com.badlogic.gdx.graphics.Texture region, int itemType, int columns) {
        this.elapsed = elapsed;
        this.region = region;
        this.itemType = itemType;
        this.columns = columns;
        this.bounds = bounds;
    }

    public void update(float delta) {
    }

    /**
     * Both arguments are ignored; bounds is set again to its current position.
     */
    public void move(float dx, float dy) {
        this.bounds.setPosition(this.bounds.x, this.bounds.y);
    }

    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch) {
        batch.draw(region, bounds.x, bounds.y, this.bounds.width, this.bounds.height);
    }
}
