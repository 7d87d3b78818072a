/*
 * Top-level libGDX game that builds a LevelScreen from the weapon and level settings, shows it and
 * loops background music. The host drives it through reset, resumeGame and requestPause. The level
 * reports results through gameComplete, gameOver and gameEnded, which forward them to the
 * GameListener. inputEnabled works as a one-shot latch: the first pause request or end event
 * clears it and notifies the listener, and later ones are ignored until resume or reset sets it
 * again.
 */
package com.cyretor.fauji_game;

import java.util.Random;

public class GameScreen extends com.badlogic.gdx.Game implements com.badlogic.gdx.InputProcessor {
    /**
     * Shared static generator, used for example by LaserEnemy to pick random directions.
     */
    public static Random random = new Random();

    boolean ready;
    private int arrowCount;
    private int gunIndex;
    private int arrowIndex;
    int arrowPower;
    int throwPower;
    private int levelNumber;
    float shotIntervalMs;
    float arrowSpeed;
    LevelScreen level;
    private com.badlogic.gdx.audio.Music music;
    private GameListener listener;
    private boolean wasPaused=false;
    boolean inputEnabled=true;

    public GameScreen(int gunIndex,int arrowIndex, int arrowCount, int levelNumber,int throwPower,int arrowPower,float shotIntervalMs,
                      float arrowSpeed, GameListener listener) {
        this.gunIndex=gunIndex;
        this.arrowIndex=arrowIndex;
        this.arrowCount=arrowCount;
        this.listener=listener;
        this.levelNumber=levelNumber;
        this.shotIntervalMs=shotIntervalMs;
        this.arrowSpeed=arrowSpeed;
        this.throwPower=throwPower;
        this.arrowPower=arrowPower;
        // With ready true, create starts the level, and reset restarts the existing level instead
        // of building a new one.
        ready=true;
    }

    private void startLevel() {
        level = new LevelScreen(arrowIndex,gunIndex,arrowCount,levelNumber,throwPower,arrowPower,shotIntervalMs,arrowSpeed, this);
        setScreen(level);
        // Music is created only here, so pause, resume and dispose depend on startLevel having run
        // first.
        music = com.badlogic.gdx.Gdx.audio.newMusic(com.badlogic.gdx.Gdx.files.internal("music/back_music.mp3"));
        music.setLooping(true);
        music.setVolume(0.6f);
        music.play();
    }

    @Override
    public void dispose() {
        level.dispose();
        music.dispose();
        com.badlogic.gdx.Gdx.app.log("dkjhsfsfsdf", "disposed is called ");
        super.dispose();
    }

    @Override
    public void create() {
        if(ready){
            startLevel();
        }
    }

    @Override
    public void render() {
        super.render();
    }


    /**
     * Stores the new settings and re-arms input. It then restarts the existing level in place when
     * ready, or otherwise builds a fresh level and music.
     */
    public void reset(int gunIndex,int arrowIndex, int arrowCount, int levelNumber,int throwPower,int arrowPower, float shotIntervalMs, float arrowSpeed) {
        this.gunIndex=gunIndex;
        this.arrowIndex=arrowIndex;
        this.arrowCount=arrowCount;
        this.inputEnabled=true;
        this.wasPaused=false;
        this.levelNumber=levelNumber;
        this.arrowPower=arrowPower;
        this.shotIntervalMs=shotIntervalMs;
        this.arrowSpeed=arrowSpeed;
        this.throwPower=throwPower;
        if(ready){
            level.restart(this.arrowIndex,this.gunIndex,arrowCount,levelNumber,throwPower,arrowPower,shotIntervalMs,arrowSpeed);
        }else{
            startLevel();
            ready=true;
        }
    }

    @Override
    public boolean keyDown(int keycode) {
        // Keys.BACK is the Android back key. This call is made when that key is pressed, and the
        // key is still reported as not handled.
        if(keycode==com.badlogic.gdx.Input.Keys.BACK){
              com.badlogic.gdx.Gdx.input.setCatchBackKey(true);
        }
        return false;
    }

    public void resumeGame(){
        resume();
        listener.onResumed();
    }

    public void requestPause(){
        // Only the first request while input is enabled reaches the listener.
        if(inputEnabled){
            inputEnabled=false;
           listener.onPauseRequested();
        }
        com.badlogic.gdx.Gdx.app.log("sfweggsdg","pause game is called ");
    }

    public void gameComplete(long score,int diamonds,int coins){
        com.badlogic.gdx.Gdx.app.log("dfhjsdfdfs","fifth level complete ");
        // Pauses before notifying the listener. The running flag is cleared one second later whether
        // or not the listener was told.
        pause();
        if(inputEnabled){
            inputEnabled=false;
            listener.onGameComplete(score,diamonds,coins);
        }
        com.badlogic.gdx.utils.Timer.schedule(new ClearRunningOnCompleteTask(this),1);
    }

    public void gameEnded(long score,int diamonds,int coins){
        // Unlike gameOver and gameComplete, this neither pauses the game nor schedules a task.
        if(inputEnabled){
          inputEnabled=false;
          listener.onGameEnded(score,diamonds,coins);
        }
    }

    public void gameOver(long score,int diamonds,int coins){
        pause();
        if(inputEnabled){
            inputEnabled=false;
            listener.onGameOver(score,diamonds,coins);
        }
        // Schedules ClearRunningOnGameOverTask one second later, whether or not the listener was
        // notified.
        com.badlogic.gdx.utils.Timer.schedule(new ClearRunningOnGameOverTask(this),1);
    }

    @Override
    public void pause(){
        super.pause();
        com.badlogic.gdx.Gdx.app.log("dkjhsfsfsdf", "pause is called ");
        // super.pause passes the pause on to the current screen before the music stops.
        music.pause();
    }

    @Override
    public void resume(){
        // resumeGame calls this, and clearing the latch here is what lets the next pause or end
        // event reach the listener again.
        super.resume();
        this.inputEnabled=true;
        this.wasPaused=false;
        if(ready){
            music.play();
        }
    }

    @Override
    public void resize(int width, int height) {
        if(ready){
            level.resize(width,height);
        }
    }

    /**
     * This and the remaining input callbacks report every event as not handled.
     */
    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }

    @Override
    public boolean touchDragged(int x, int y, int pointer) {
        return false;
    }

    @Override
    public boolean mouseMoved(int x, int y) {
        return false;
    }

    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
        return false;
    }
}
