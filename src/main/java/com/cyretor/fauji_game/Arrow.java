package com.cyretor.fauji_game;

class Arrow {
    com.badlogic.gdx.math.Rectangle bounds;
    float speed;
    com.badlogic.gdx.graphics.Texture texture;

    /**
     * The drawn size comes from width and height, not from the texture; speed is stored exactly
     * as given.
     */
    public Arrow(float startX, float startY, float width, float height, float speed, com.badlogic.gdx.graphics.Texture texture) {
        // horizontally centred on startX
        bounds = new com.badlogic.gdx.math.Rectangle(startX - width/2.0f,startY,width,height);
        this.speed = speed;
        this.texture = texture;
    }

    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch)
    {
        batch.draw(texture, bounds.x, bounds.y, bounds.width, bounds.height);

    }
}
