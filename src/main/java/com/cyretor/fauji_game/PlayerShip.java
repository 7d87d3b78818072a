/*
 * The player's ship, a ShieldedShip built with an arrow count that decides how many arrows each
 * volley fires. shootArrows places one, two or three arrows across the ship's width and resets the
 * shot timer. getShotPower adds the arrow, throw and bonus powers into one value.
 */
package com.cyretor.fauji_game;

import com.badlogic.gdx.graphics.Texture;

class PlayerShip extends ShieldedShip {

    int spreadMode;
    int arrowCount;
    public PlayerShip(LevelScreen game, float x, float y, float width, float height, float health,
                      int shieldCount, float arrowWidth, float arrowHeight, float arrowSpeed,
                      float shotInterval, float throwPower, float arrowPower,
                      int currGunArrowCount, Texture shipTexture,
                      Texture arrowTexture, Texture[] thrustTextures)
    {
        super(game, x, y, width, height, health, shieldCount, arrowWidth, arrowHeight, arrowSpeed, shotInterval, throwPower, arrowPower,shipTexture,arrowTexture,thrustTextures);
        // This logs shotInterval, while the log in shootArrows logs health.
        com.badlogic.gdx.Gdx.app.log("sdkhjfsfsdf", "player timeBetweenShots " + shotInterval + " currGunArrowCount " + currGunArrowCount);
        spreadMode = 3;
        arrowCount = currGunArrowCount;
    }

    /**
     * Arrow x positions are fractions of the ship's width, and every arrow starts at 45% of its
     * height. A count of 2 fires at 20% and 80%; a count of 3 fires at 20%, 50% and 80%, with the
     * side arrows 10 units higher. Any other count, including 0 or more than 3, fires one centred
     * arrow 10 units up. For example, a ship at x = 100 with width 50 and count 3 fires at x =
     * 110, 125 and 140.
     */
    public Arrow[] shootArrows() {
        com.badlogic.gdx.Gdx.app.log("sdkfhjfsfsdf", "player timeBetweenShots " + health + " currGunArrowCount " + arrowCount);
        Arrow[] arrowsArray;
        if(arrowCount == 2){
            arrowsArray = new Arrow[2];
            arrowsArray[0] = new Arrow(bounds.x + bounds.width * .2f, bounds.y + bounds.height * 0.45f, arrowWidth, arrowHeight, arrowSpeed, arrowTexture);
            arrowsArray[1] = new Arrow(bounds.x + bounds.width * .8f, bounds.y + bounds.height * 0.45f, arrowWidth, arrowHeight, arrowSpeed, arrowTexture);
        }else if(arrowCount == 3){
            arrowsArray = new Arrow[3];
            arrowsArray[0] = new Arrow(bounds.x + bounds.width * .2f, bounds.y + 10 + bounds.height * 0.45f, arrowWidth, arrowHeight, arrowSpeed, arrowTexture);
            arrowsArray[1] = new Arrow(bounds.x + bounds.width * .5f, bounds.y + bounds.height * 0.45f, arrowWidth, arrowHeight, arrowSpeed, arrowTexture);
            arrowsArray[2] = new Arrow(bounds.x + bounds.width * .8f, bounds.y + 10+bounds.height * 0.45f, arrowWidth, arrowHeight, arrowSpeed, arrowTexture);
        }else{
            arrowsArray = new Arrow[1];
            arrowsArray[0] = new Arrow(bounds.x + bounds.width * .5f, bounds.y + 10+bounds.height * 0.45f, arrowWidth, arrowHeight, arrowSpeed, arrowTexture);
        }
        // shotTimer goes back to 0 on every volley.
        shotTimer = 0;
        return arrowsArray;
    }

    public float getShotPower() {
        com.badlogic.gdx.Gdx.app.log("kjdhfsfsddsf", "this is ship power " + this.throwPower + " arrow power " + arrowPower);
        // Shot power is the plain sum of the three powers and does not depend on arrowCount.
        return arrowPower + this.throwPower + bonusPower;
    }

}
