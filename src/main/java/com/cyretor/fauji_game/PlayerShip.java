package com.cyretor.fauji_game;

import com.badlogic.gdx.graphics.Texture;

class PlayerShip extends ShieldedShip {

    int spreadMode;
    int arrowCount;
    public PlayerShip(LevelScreen scr, float x, float y, float width, float height, float velocityX,
                      int health, float maxVelocityX, float acceleration, float gunOpenLevel,
                      float fireRate, float spawnRate, float currArrowMaxPower,
                      int currGunArrowCount, Texture region,
                      Texture shieldTexture, Texture[] shieldFRegion)
    {
        super(scr, x, y, width, height, velocityX, health, maxVelocityX, acceleration, gunOpenLevel, fireRate, spawnRate, currArrowMaxPower,region,shieldTexture,shieldFRegion);
        // This logs fireRate, while the log in shootArrows logs health.
        com.badlogic.gdx.Gdx.app.log("sdkhjfsfsdf", "player timeBetweenShots " + fireRate + " currGunArrowCount " + currGunArrowCount);
        spreadMode = 3;
        arrowCount = currGunArrowCount;
    }

    /**
     * Muzzles sit at 20%, 50% and 80% of the ship width, at 45% of its height. Any count other
     * than 2 or 3 fires one centred arrow.
     */
    public Arrow[] shootArrows() {
        com.badlogic.gdx.Gdx.app.log("sdkfhjfsfsdf", "player timeBetweenShots " + health + " currGunArrowCount " + arrowCount);
        Arrow[] arrowsArray;
        if(arrowCount == 2){
            arrowsArray = new Arrow[2];
            arrowsArray[0] = new Arrow(bounds.x + bounds.width * .2f, bounds.y + bounds.height * 0.45f, moveSpeed, fireSpeed, laserSpeed, shieldTexture);
            arrowsArray[1] = new Arrow(bounds.x + bounds.width * .8f, bounds.y + bounds.height * 0.45f, moveSpeed, fireSpeed, laserSpeed, shieldTexture);
        }else if(arrowCount == 3){
            arrowsArray = new Arrow[3];
            // The outer arrows of the three-way spread start 10 units higher than the centre
            // arrow.
            arrowsArray[0] = new Arrow(bounds.x + bounds.width * .2f, bounds.y + 10 + bounds.height * 0.45f, moveSpeed, fireSpeed, laserSpeed, shieldTexture);
            arrowsArray[1] = new Arrow(bounds.x + bounds.width * .5f, bounds.y + bounds.height * 0.45f, moveSpeed, fireSpeed, laserSpeed, shieldTexture);
            arrowsArray[2] = new Arrow(bounds.x + bounds.width * .8f, bounds.y + 10+bounds.height * 0.45f, moveSpeed, fireSpeed, laserSpeed, shieldTexture);
        }else{
            arrowsArray = new Arrow[1];
            arrowsArray[0] = new Arrow(bounds.x + bounds.width * .5f, bounds.y + 10+bounds.height * 0.45f, moveSpeed, fireSpeed, laserSpeed, shieldTexture);
        }
        // damageTaken goes back to 0 on every volley.
        damageTaken = 0;
        return arrowsArray;
    }

    public float getShotPower() {
        int currGunArrowCount = LevelScreen.LEVEL_DIFICULTY / 25;
        com.badlogic.gdx.Gdx.app.log("kjdhfsfsddsf", "this is ship power " + this.fireCooldown + " arrow power " + fireTimer);
        // Shot power is the plain sum of the three timers and does not depend on arrowCount.
        return fireTimer + this.fireCooldown + shieldTimer;
    }

}
