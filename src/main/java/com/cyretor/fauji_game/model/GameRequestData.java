package com.cyretor.fauji_game.model;

/**
 * A player's profile read from a Users document with toObject. The public fields carry the
 * document field names that AddImageAndNameFragment writes (User_name, User_gender, User_image).
 */
public class GameRequestData {

    public String User_id;
    public String User_name;
    public String User_gender;
    public String User_image;
    public long User_age;

    /**
     * toObject needs this no-argument constructor and fills the public fields by name. Renaming a
     * field changes which document field it reads.
     */
    public GameRequestData() {
    }

    public String getUserId() {
        return User_id;
    }

    public String getUserName() {
        return User_name;
    }

    public String getUserGender() {
        return User_gender;
    }

    public String getUserImage() {
        return User_image;
    }

    public long getUserAge() {
        return User_age;
    }
}
