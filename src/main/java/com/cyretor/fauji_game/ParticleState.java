/*
 * Particle burst settings: 35 particles, spread 20, gravity 5, zero starting velocity, and two
 * random generators.
 */
package com.cyretor.fauji_game;

import java.util.Random;

public class ParticleState {
    Random random = new Random();
    float velocityX = 0;
    float velocityY = 0;
    float gravity = 5;
    int count = 35;
    float spread = 20;
    boolean enabled = true;

    Random rng = new Random();
}
