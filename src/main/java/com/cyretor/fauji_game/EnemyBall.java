package com.cyretor.fauji_game;

import com.badlogic.gdx.math.Vector2;

import java.util.Random;

import com.badlogic.gdx.graphics.Texture;

public class EnemyBall extends GameObject {

    float elapsed = 0.0f;
    float damping = 0.75f;
    Vector2 wind = new Vector2(0f, -1f);
    boolean stuck;

    int pierceCount;
    int bounceCount;
    int seed;

    public EnemyBall(float x_, float y_, float width, float height, long size, float number, int move, float num_proj, float spped, float end_size, float gravity, Texture texture, boolean explosion, int num_rays, int y_move, Texture ray_texture_1, Texture ray_texture_2, Texture[] weapon_textures) {
        super(x_, y_, width, height, size, number, move, num_proj, spped, end_size, gravity, texture, ray_texture_1, ray_texture_2, weapon_textures);
        this.stuck = explosion;
        this.pierceCount = num_rays;
        this.bounceCount = y_move;
        seed = new Random().nextInt();
    }

    // Points the wind vector in a random direction
    private void randomizeWind() {
        // The angle covers 0 to 2π, so (sin, cos) is always a unit vector and only the direction
        // changes.
        double angle = GameScreen.random.nextDouble() * 6.283185;
        this.wind.x = (float) Math.sin(angle);
        this.wind.y = (float) Math.cos(angle);
        // The logged x is sin(angle) and y is cos(angle); for example an angle of 0 gives x 0 and
        // y 1.
        com.badlogic.gdx.Gdx.app.log("hfsdjfsdf", "vector x " + this.wind.x + " vector y " + this.wind.y);
    }

    @Override
    public void addElapsed(float deltaTime) {
        // Edges are tested after the base update has moved the bounds. Only the first matching
        // edge is handled in a frame.
        super.addElapsed(deltaTime);

        // Reaching an edge of the area picks a new wind direction
        if (this.bounds.y <= 0) {
            this.hitState = 1;
            randomizeWind();
            this.visible = false;
        } else if (this.bounds.y >= 118) {
            this.hitState = 1;
            randomizeWind();
            this.visible = true;
        } else if (this.bounds.x <= 0) {
            this.hitState = 1;
            randomizeWind();
            this.visible = true;
        } else if (this.bounds.x >= 70) {
            this.hitState = 1;
            randomizeWind();
            this.visible = true;
        }
    }
}
