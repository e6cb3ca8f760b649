package j.d.a.d.b.a;

import java.io.Serializable;

/**
 * An avatar frame or a title of the dress-up lists: status "1" when the user wears it, exchangeable /
 * exchangeStatus "0" when it can't be bought, price in beans, goodsId of its shop page.
 */
public class HeadItemBean implements Serializable {
    public String id;
    public String name;
    public String label;
    public String imageUrl;
    public String status;
    public String exchangeable;
    public String exchangeStatus;
    public String price;
    public String goodsId;
}
