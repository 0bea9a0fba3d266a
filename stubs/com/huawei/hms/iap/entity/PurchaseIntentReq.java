// Stand-in for HMS's PurchaseIntentReq: a purchase request's fields.
package com.huawei.hms.iap.entity;

/**
 * Unlike the HMS class, which has getters, this stub exposes public fields and no getters.
 */
public class PurchaseIntentReq {
    public String productId;
    public String developerPayload;
    public int priceType;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public void setDeveloperPayload(String developerPayload) {
        this.developerPayload = developerPayload;
    }
}
