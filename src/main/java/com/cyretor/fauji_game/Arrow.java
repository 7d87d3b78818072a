package com.cyretor.fauji_game;

class Arrow {
    com.badlogic.gdx.math.f_2 bounds;
    float strength;
    c.b.a.e.n region;

    /**
     * The drawn size comes from width and height, not from the texture; strength is stored exactly
     * as given.
     */
    public Arrow(float startX, float startY, float width, float height, float strength, c.b.a.e.n arrow) {
        // horizontally centred on startX
        bounds = new com.badlogic.gdx.math.f_2(startX - width/2.0f,startY,width,height);
        this.strength = strength;
        this.region = arrow;
    }

    public void draw(com.badlogic.gdx.graphics.g2d.c_2 batch)
    {
        batch.a(region, bounds.c, bounds.d, bounds.e, bounds.f);

    }
}
