package com.cyretor.fauji_game.model;

/**
 * A store product: a coin pack (type 1) or a gem pack (type 2). Packs are equal when their product
 * ids are, so a pack is found again in a list with indexOf(new CoinPack(productId)).
 */
public class CoinPack {

    private int image;
    private int amount;
    private String productId;
    private String price;
    private int type;

    public CoinPack(int image, int amount, String productId, String price, int type) {
        this.image = image;
        this.amount = amount;
        this.productId = productId;
        this.price = price;
        this.type = type;
    }

    /**
     * This constructor builds a lookup key only. Image, amount and type stay 0 and price stays
     * null, so use it for equals, indexOf or hash lookups.
     */
    public CoinPack(String productId) {
        this.productId = productId;
    }

    public int getImage() {
        return image;
    }

    public int getAmount() {
        return amount;
    }

    public String getProductId() {
        return productId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getType() {
        return type;
    }

    /**
     * Price is left out of equality, so setPrice does not change where a pack is found. A null
     * productId makes equals and hashCode throw.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof CoinPack && productId.equals(((CoinPack) other).productId);
    }

    @Override
    public int hashCode() {
        return productId.hashCode();
    }
}
