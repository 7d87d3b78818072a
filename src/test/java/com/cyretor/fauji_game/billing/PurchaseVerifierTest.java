/*
 * Checks PurchaseVerifier.verify with freshly generated 2048-bit RSA keys: the purchase JSON is
 * signed with SHA1withRSA over its UTF-8 bytes, and both the public key and the signature are
 * passed Base64-encoded without line breaks.
 */
package com.cyretor.fauji_game.billing;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

@RunWith(RobolectricTestRunner.class)
public class PurchaseVerifierTest {

    @Test
    public void acceptsOnlyDataSignedWithTheKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keys = generator.generateKeyPair();
        // A second pair from the same generator; it signs nothing and only supplies a wrong public
        // key.
        KeyPair otherKeys = generator.generateKeyPair();
        String data = "{\"productId\":\"coin_pack_1\",\"purchaseState\":0}";
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(keys.getPrivate());
        signer.update(data.getBytes(StandardCharsets.UTF_8));
        String signature = Base64.encodeToString(signer.sign(), Base64.NO_WRAP);
        String key = Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP);
        String otherKey = Base64.encodeToString(otherKeys.getPublic().getEncoded(), Base64.NO_WRAP);

        assertTrue(PurchaseVerifier.verify(key, data, signature));
        // Changing purchaseState from 0 to 1 alters the signed bytes, so the same signature must
        // be rejected.
        assertFalse(PurchaseVerifier.verify(key, data.replace("0}", "1}"), signature));
        // The first pair's signature must fail under the second pair's public key.
        assertFalse(PurchaseVerifier.verify(otherKey, data, signature));
    }
}
