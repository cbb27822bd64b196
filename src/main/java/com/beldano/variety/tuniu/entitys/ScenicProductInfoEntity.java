/*
 * Holds one product's id, name and two prices, all as text, so a sample price such as "7290.0"
 * must be parsed before any arithmetic.
 */
package com.beldano.variety.tuniu.entitys;

public class ScenicProductInfoEntity {
//"productId": 1589332,
//                "productName": "【自由行】兰帕里岛－传说中的神仙之岛，湛蓝的海水，还有刺穿海面的陆岛、海面之上的潮汐，全部完美融合在蔚蓝天幕之下，轻风扑面而来的是太阳与海水的气味，脚丫子踩着是幼细洁白的珊瑚沙，这是一个传说中的热带天堂",
//                "webPrice": "7290.0",
//                "salePrice": "7290.0"

    public String productId;
    public String productName;
    public String webPrice;
    public String salePrice;
}
