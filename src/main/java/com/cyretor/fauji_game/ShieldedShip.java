/*
 * Player ship that moves sideways, animates a thruster, draws a rotating shield and decides
 * whether a hit gets through. The caller adds time with addShotTime, checks canShoot, and passes
 * the current shield state to draw each frame, which stores it in shieldActive. absorbHit reads
 * that flag. When no shield is up, it spends a charge and calls LevelScreen.activateShield.
 */
package com.cyretor.fauji_game;

/**
 * Player-style ship with a limited number of shield charges. It may shoot once the time since its
 * last volley reaches shotInterval; the health field is stored but never read here.
 */
abstract class ShieldedShip {
    float health;
    int shieldCount;
    float throwPower;
    float arrowPower;
    float shotTimer=0;
    com.badlogic.gdx.math.Rectangle bounds;
    float arrowWidth;
    float arrowHeight;
    float arrowSpeed;
    com.badlogic.gdx.graphics.Texture body;
    com.badlogic.gdx.graphics.Texture arrowTexture;
    boolean shieldActive;
    float bonusPower;
    float shotInterval;
    com.badlogic.gdx.graphics.Texture[] frames;
    int frameIndex=0;
    int frameCounter=0;
    int shieldStrength=0;
    float beamWidth;
    float beamHeight;
    float beamAngle=360;
    LevelScreen game;

    public ShieldedShip(LevelScreen game,float x,float y,float width,float height,float health,int shieldCount,float arrowWidth,float arrowHeight,
    float arrowSpeed,float shotInterval,float throwPower,float arrowPower,com.badlogic.gdx.graphics.Texture shipTexture,com.badlogic.gdx.graphics.Texture arrowTexture, com.badlogic.gdx.graphics.Texture[] thrustTextures){
        this.game=game;
        this.health=health;
        this.shieldCount=shieldCount;
        this.throwPower=throwPower;
        this.arrowPower=arrowPower;
        // The hit box is one twelfth of the texture size: for example, 240x120 gives 20x10. width
        // only centres x.
        bounds=new com.badlogic.gdx.math.Rectangle(x-width/2,y,shipTexture.getWidth()/12,shipTexture.getHeight()/12);
        // Shield strength comes from a static value on LevelScreen, so every ship built afterwards
        // starts with the same value.
        this.shieldStrength=LevelScreen.SHIELD_DURATION;
        this.frames = thrustTextures;
        this.arrowWidth=arrowWidth;
        this.arrowHeight=arrowHeight;
        this.arrowSpeed=arrowSpeed;
        this.bonusPower=0;
        this.shotInterval=shotInterval;
        this.body=shipTexture;
        this.arrowTexture=arrowTexture;
    }

    public void addShotTime(float amount) {
        shotTimer += amount;
    }

    /**
     * Only delta moves the ship; the x argument has no effect and y stays the same.
     */
    public void moveHorizontal(float delta,float x) {
        bounds.setPosition(bounds.x+ delta,bounds.y);
    }

    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch, com.badlogic.gdx.graphics.g2d.TextureRegion shield,boolean isShieldActive) {

        // draw overwrites the flag that absorbHit reads with the caller's value every frame. A
        // shield raised in absorbHit therefore lasts only until the next draw, unless the caller
        // also reports it.
        shieldActive = isShieldActive;

        // frameIndex steps up whenever frameCounter is a multiple of 22, starting with the first
        // call. After it reaches 3, the next call sets it back to 0. frames must therefore hold at
        // least 4 textures.
        if(frameIndex<3){
            if(frameCounter%22==0){
                frameIndex++;
            }
            frameCounter++;
        }else{
            frameIndex=0;
        }

        // The thruster is drawn at 1/24 of its texture size, near the right quarter of the ship
        // and slightly below it. It is drawn before the body so the body covers it.
        batch.draw(frames[frameIndex],
          (bounds.x + bounds.width*3/4)-2,
          bounds.y-2.0f,  (frames[frameIndex].getWidth()/24), (frames[frameIndex].getHeight()/24));

        batch.draw(body,
          bounds.x,
          bounds.y,
          bounds.width,
          bounds.height);

        if(shieldActive){
            // The beam box is 2:1, built from the longer side: a 20x10 ship gives 20x10, and a
            // 10x20 ship gives 10x20.
            if(bounds.width>bounds.height){
                beamWidth=bounds.width;
                beamHeight=bounds.width;
                beamHeight = beamHeight/2;
            }
            else{
                beamHeight=bounds.height;
                beamWidth=bounds.height;
                beamWidth = beamWidth/2;
            }

            float centerX = bounds.x + bounds.width / 2 - beamWidth / 2;
            float centerY = bounds.y;

            // The shield region is drawn three times with different rotations
            batch.draw(
              shield.getTexture(),
              centerX,
              centerY,
              beamWidth / 2,
              beamHeight / 2,
              beamWidth, beamHeight,
              1.0f, 1.0f, beamAngle-90,
              shield.getRegionX(), shield.getRegionY(), shield.getRegionWidth(),shield.getRegionHeight(),false,false
            );

            batch.draw(
              shield.getTexture(),
              centerX,
              centerY,
              beamWidth / 2,
              beamHeight / 2,
              beamWidth, beamHeight,
              1.0f, 1.0f, 360-beamAngle,
              shield.getRegionX(), shield.getRegionY(), shield.getRegionWidth(),shield.getRegionHeight(),false,false
            );

            batch.draw(
              shield.getTexture(),
              centerX,
              centerY,
              beamWidth / 2,
              beamHeight / 2,
              beamWidth, beamHeight,
              1.0f, 1.0f, beamAngle,
              shield.getRegionX(), shield.getRegionY(), shield.getRegionWidth(),shield.getRegionHeight(),false,false
            );

            // The angle drops 3 degrees per drawn frame and wraps to 360 after going below 0. The
            // 360-beamAngle copy therefore turns the opposite way from the other two.
            if(beamAngle<0){
                beamAngle=360;
            }else{
                beamAngle=beamAngle-3;
            }
        }
    }

    public boolean canShoot() {

        // Shooting is allowed as soon as shotTimer equals shotInterval, not only when it exceeds it.
        return shotTimer-shotInterval>=0;
    }

    public boolean overlaps(com.badlogic.gdx.math.Rectangle r) {

        // Collision uses a box shifted 6 units right and 6 narrower than the drawn ship.
        com.badlogic.gdx.math.Rectangle smallBounds=new com.badlogic.gdx.math.Rectangle(bounds.x+6,bounds.y,bounds.width-6,bounds.y-7);

        return smallBounds.overlaps(r);
    }

    /**
     * Returns true only when the hit gets through. An active shield absorbs it. Otherwise a
     * remaining charge is spent to raise the shield, which also absorbs it. With no shield up and
     * shieldCount at 0, every hit returns true.
     */
    public boolean absorbHit() {
        com.badlogic.gdx.Gdx.app.log("kjdfhsdfsf","line 86 this is hit and check isShieldActive "+shieldActive+" shieldStrength "+shieldStrength+" shield "+shieldCount);
        if (shieldActive) {
            return false;
        }
        if (shieldCount > 0) {
            shieldCount--;
            game.activateShield();
            shieldActive = true;
            return false;
        }
         com.badlogic.gdx.Gdx.app.log("kjdfhsdfsf","108 this is hit and check isShieldActive "+shieldActive+" shieldStrength "+shieldStrength+" shield "+shieldCount);
        return true;
    }
}
