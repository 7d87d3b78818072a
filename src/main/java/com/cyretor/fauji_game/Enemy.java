/*
 * Base type for enemies. It holds health, firing settings and a hit box, and draws the ship, an
 * explosion overlay and a health bar each frame. update adds time to elapsed, canShoot compares
 * elapsed with shotInterval, and subclasses reset elapsed when they fire. takeHit lowers
 * currentLife and starts the explosion overlay, which draw then advances by one frame per call.
 * moveBy shifts the hit box, and every texture is drawn from that box.
 */
package com.cyretor.fauji_game;

abstract class Enemy {
    float maxLife;
    float currentLife;
    float damage;
    float laserHeight;
    com.badlogic.gdx.math.Rectangle bounds;
    float laserWidth;
    float shotInterval;
    com.badlogic.gdx.graphics.Texture texture;
    int lives;
    boolean movingDown=true;
    float laserSpeed;
    float elapsed=0f;
    float verticalSpeed = 0f;
    float extraSpeed = 0f;
    com.badlogic.gdx.graphics.Texture barFill;
    float lifeBarWidth = 6;
    int state=1;
    boolean visible = true;
    boolean collidable = true;
    boolean isExploding=false;
    int explosionFrame = 0;
    com.badlogic.gdx.graphics.Texture[] explosionFrames;
    int moveCount=0;
    com.badlogic.gdx.graphics.Texture barBackground;

    public Enemy(float x, float y, float width, float height, long maxHealth, float gunStrength, int lives, float laserWidth,float laserHeight,float laserSpeed,float shotInterval, com.badlogic.gdx.graphics.Texture shipTexture,com.badlogic.gdx.graphics.Texture barFill,com.badlogic.gdx.graphics.Texture barBackground, com.badlogic.gdx.graphics.Texture[] explosionFrames) {
        this.maxLife=maxHealth;
        this.currentLife=maxHealth;
        this.explosionFrames=explosionFrames;
        this.barBackground=barBackground;
        // Overrides the field default of 6, so every enemy's health bar is 12 units wide.
        this.lifeBarWidth=12;
        this.laserWidth=laserWidth;
        this.lives=lives;
        this.movingDown=true;
        this.collidable=true;
        this.verticalSpeed = 0f;
        // The hit box size comes from the texture at one eighth scale, not from width and height,
        // and width only centres x. For example, a 96x64 texture gives a 12x8 box.
        bounds=new com.badlogic.gdx.math.Rectangle(x-width/2,y,shipTexture.getWidth()/8,shipTexture.getHeight()/8);
        this.barFill=barFill;
        this.damage=gunStrength;
        this.laserHeight=laserHeight;
        this.laserSpeed=laserSpeed;
        this.shotInterval=shotInterval;
        this.texture=shipTexture;
    }

    public void update(float delta) {
        elapsed += delta;
    }

    public void moveBy(float w, float h) {

        // moveCount counts calls to moveBy, not hits taken.
        moveCount=moveCount+1;

        bounds.setPosition(bounds.x+ w,bounds.y + h);
    }

    public void draw(com.badlogic.gdx.graphics.g2d.Batch batch) {
        batch.draw(texture,
          bounds.x,
          bounds.y,
          bounds.width,
          bounds.height);
        if(isExploding){
            // Each draw call shows one overlay frame, so an explosion lasts 28 draws, and
            // explosionFrames must hold at least 28 textures.
            if(explosionFrame<28){
                batch.draw(explosionFrames[explosionFrame++],
                  bounds.x,
                  bounds.y-(bounds.height*3/4),
                  4+bounds.width,
                  bounds.height+bounds.height/3+8);

            }else{
                isExploding=false;
                explosionFrame=0;
            }
        }

        // Health bar fill is scaled by the remaining share of life
        float healthBarWidth=lifeBarWidth;
        float lifeHealth=currentLife;
        // At or above maxLife the bar is full. Otherwise its width is the life percentage of
        // lifeBarWidth: for example, 30 of 120 life is 25 percent, which gives 3 of 12 units.
        if(maxLife-lifeHealth>0){
            float per=((lifeHealth*100)/maxLife);
            float healthBarFillWidth=(lifeBarWidth/100)*per;
            healthBarWidth=healthBarFillWidth;
        }else{
            healthBarWidth=lifeBarWidth;
        }

        // Centres the bar under the ship: with a 20-wide box and a 12-wide bar, left is 8, so the
        // bar starts 4 units in.
        float left=bounds.width-lifeBarWidth;
        float fillX=bounds.x+left/2;
        com.badlogic.gdx.Gdx.app.log("dsfskfjsdkf","this is ball width "+lifeBarWidth+" ballCurrentLife "+currentLife+" life width "+healthBarWidth);

        // The background is drawn first at full width so the fill covers it from the left. Both
        // bars are 0.5 units tall and sit just below the ship.
        batch.draw(barBackground,
          fillX,
          bounds.y-1,
          lifeBarWidth,
          0.5f);

        batch.draw(barFill,
          fillX,
          bounds.y-1,
          healthBarWidth,
          0.5f);
    }

    public boolean canShoot() {
        // The enemy may shoot once elapsed reaches shotInterval.
        return elapsed-shotInterval>=0;
    }

    public boolean takeHit(Arrow arrow, float gunStrength) {
        // Every hit restarts the explosion overlay, including hits that leave life above zero.
        isExploding=true;
        explosionFrame=0;
        // Returns true only when this hit brings life to zero or below, and then clamps
        // currentLife at 0. For example, 5 life hit with strength 5 counts as destroyed.
        if(currentLife - gunStrength >0){
            currentLife=currentLife - gunStrength;
            com.badlogic.gdx.Gdx.app.log("kdfjseddsf","gun strenght "+gunStrength+" ball current life "+currentLife);
            return false;
        }
        currentLife=0;
        com.badlogic.gdx.Gdx.app.log("kdfjseddsf","call hitAndCheckDestroyed gun strenght "+gunStrength+" ball current life "+currentLife);
        return true;
    }

    public boolean overlaps(com.badlogic.gdx.math.Rectangle r) {
        return bounds.overlaps(r);
    }
}
