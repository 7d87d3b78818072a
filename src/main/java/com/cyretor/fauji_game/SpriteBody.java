package com.cyretor.fauji_game;

public class SpriteBody
{
    float elapsed;
    c.b.a.e.n region;
    int frame;
    int columns;
    com.badlogic.gdx.math.f_2 bounds;

    /**
     * index is stored as frame, and bounds is held by reference, so later changes the caller makes
     * to it move or resize this sprite.
     */
    public SpriteBody(com.badlogic.gdx.math.f_2 bounds, c.b.a.e.n region, int index, int columns) {
        this.elapsed = elapsed;
        this.region = region;
        this.frame = index;
        this.columns = columns;
        this.bounds = bounds;
    }

    public void update(float delta) {
    }

    /**
     * Both arguments are ignored; bounds is set again to its current position.
     */
    public void move(float dx, float dy) {
        this.bounds.b(this.bounds.c, this.bounds.d);
    }

    public void draw(com.badlogic.gdx.graphics.g2d.c_2 batch) {
        batch.a(region, bounds.c, bounds.d, this.bounds.e, this.bounds.f);
    }
}
