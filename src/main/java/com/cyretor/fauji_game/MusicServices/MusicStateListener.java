/*
 * Declares an interface with no methods, so implementing it imposes no obligations.
 */
package com.cyretor.fauji_game.MusicServices;

public interface MusicStateListener {
}
