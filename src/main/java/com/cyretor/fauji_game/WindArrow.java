package com.cyretor.fauji_game;

import com.badlogic.gdx.math.h_2;

import java.util.Random;

import c.b.a.e.n;

public class WindArrow extends GameObject {

    float elapsed = 0.0f;
    float damping = 0.75f;
    h_2 wind = new h_2(0f, -1f);
    boolean stuck;

    int pierceCount;
    int bounceCount;
    int seed;

    public WindArrow(float x_, float y_, float width, float height, long size, float number, int move, float num_proj, float spped, float end_size, float gravity, n texture, boolean explosion, int num_rays, int y_move, n ray_texture_1, n ray_texture_2, n[] weapon_textures) {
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
        this.wind.d = (float) Math.sin(angle);
        this.wind.e = (float) Math.cos(angle);
        // The logged x is sin(angle) and y is cos(angle); for example an angle of 0 gives x 0 and
        // y 1.
        c.b.a.g_2.a.a("hfsdjfsdf", "vector x " + this.wind.d + " vector y " + this.wind.e);
    }

    @Override
    public void update(float deltaTime) {
        // Edges are tested after the base update has moved the bounds. Only the first matching
        // edge is handled in a frame.
        super.update(deltaTime);

        // Reaching an edge of the area picks a new wind direction
        if (this.bounds.d <= 0) {
            this.midBand = 1;
            randomizeWind();
            this.inBand = false;
        } else if (this.bounds.d >= 118) {
            this.midBand = 1;
            randomizeWind();
            this.inBand = true;
        } else if (this.bounds.c <= 0) {
            this.midBand = 1;
            randomizeWind();
            this.inBand = true;
        } else if (this.bounds.c >= 70) {
            this.midBand = 1;
            randomizeWind();
            this.inBand = true;
        }
    }
}
