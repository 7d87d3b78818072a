package com.cyretor.fauji_game;

class Arrow {
    com.badlogic.gdx.math.Rectangle bounds;
    float strength;
    com.badlogic.gdx.graphics.Texture region;

    /**
     * The drawn size comes from width and height, not from the texture; strength is stored exactly
     * as given.
     */
    public Arrow(float startX, float startY, float width, float height, float strength, com.badlogic.gdx.graphics.Texture arrow) {
        // horizontally centred on startX
        bounds = new com.badlogic.gdx.math.Rectangle(startX - width/2.0f,startY,width,height);
        this.strength = strength;
        this.region = arrow;
    }

    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch)
    {
        batch.draw(region, bounds.x, bounds.y, bounds.width, bounds.height);

    }
}
