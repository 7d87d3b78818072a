/*
 * A GameObject that runs the base motion and then reacts to reaching the play area's edges. On an
 * edge it sets hitState to 1, points its wind vector in a random direction and sets movingDown.
 * Each instance also draws its own random seed at construction. Wind directions come from the
 * shared GameScreen.random.
 */
package com.cyretor.fauji_game;

import com.badlogic.gdx.math.Vector2;

import java.util.Random;

import com.badlogic.gdx.graphics.Texture;

public class EnemyBall extends GameObject {

    float elapsed = 0.0f;
    float damping = 0.75f;
    Vector2 wind = new Vector2(0f, -1f);
    boolean movingRight;

    int itemType;
    int bounceCount;
    int seed;

    public EnemyBall(float x, float y, float width, float height, long life, float radius, int kind, float speedX, float speedY, float gravity, float threshold, Texture texture, boolean movingRight, int itemType, int bounceCount, Texture lifeBarFill, Texture lifeBarBackground, Texture[] frames) {
        super(x, y, width, height, life, radius, kind, speedX, speedY, gravity, threshold, texture, lifeBarFill, lifeBarBackground, frames);
        this.movingRight = movingRight;
        this.itemType = itemType;
        this.bounceCount = bounceCount;
        seed = new Random().nextInt();
    }

    // Points the wind vector in a random direction
    private void randomizeWind() {
        // The angle falls in [0, 2π), and (sin, cos) gives a unit vector; an angle of 0 points to
        // (0, 1).
        double angle = GameScreen.random.nextDouble() * 6.283185;
        this.wind.x = (float) Math.sin(angle);
        this.wind.y = (float) Math.cos(angle);
        com.badlogic.gdx.Gdx.app.log("hfsdjfsdf", "vector x " + this.wind.x + " vector y " + this.wind.y);
    }

    @Override
    public void addElapsed(float deltaTime) {
        super.addElapsed(deltaTime);

        // Reaching an edge of the area picks a new wind direction
        if (this.bounds.y <= 0) {
            this.hitState = 1;
            randomizeWind();
            this.movingDown = false;
        } else if (this.bounds.y >= 118) {
            this.hitState = 1;
            randomizeWind();
            this.movingDown = true;
        } else if (this.bounds.x <= 0) {
            this.hitState = 1;
            randomizeWind();
            this.movingDown = true;
        } else if (this.bounds.x >= 70) {
            this.hitState = 1;
            randomizeWind();
            this.movingDown = true;
        }
    }
}
