/*
 * Gathers everything for one goods detail view into a single object: the goods, its category,
 * shop, images, specs, comments, recommendations, transaction records, ranking and browse lists,
 * author, share data and group users. Each member is only stored and returned by its accessors,
 * with no logic between them. Counts and flags mix int, boolean and String, so an unset member
 * defaults to 0, false or null depending on its type.
 */
package com.cymedor.qlsc.core.bean.goods;

import java.io.Serializable;
import java.util.List;

public class GoodsDetailResultBean implements Serializable {
    private GoodsBean goods;//商品详情
    private GoodsCategoryBean goods_category;
    /**
     * An int, so a missing value reads as 0 rather than null.
     */
    private int favorite_count;
    /**
     * Defaults to false when never set.
     */
    private boolean is_favorite;
    private ShopBean shop;
    private List<String> images;
    private List<SpecListBean> spec_list;
    private GoodsCommentBean goods_comment;
    private List<RecommendGoodsBean> recommend_goods;
    /**
     * Kept as an int, while the other is_ flags below are Strings, so the two kinds are tested in
     * different ways.
     */
    private int is_transaction_record;
    private List<TransactionRecordBean> transaction_record;
    /**
     * Both lists share the ShopWindowBean type, so entries can pass between them without
     * conversion, yet they stay separate references.
     */
    private List<ShopWindowBean> ranking_list;
    private List<ShopWindowBean> user_browse;
    private AuthorBean author;
    private ShareBean share;
    /**
     * Stored apart from goods and never read from it here.
     */
    private String goods_kind;
    private List<GroupUserBean> group_list;
    private String if_consignment;
    private String is_subres;
    private String order_id;
    private String consignment;
    /**
     * The same String flag name appears in NewOpenblindboxBean; the two are separate fields with
     * no link in code.
     */
    private String is_prize;

    public String getConsignment() {
        return consignment;
    }

    public void setConsignment(String consignment) {
        this.consignment = consignment;
    }

    public String getIs_subres() {
        return is_subres;
    }

    public void setIs_subres(String is_subres) {
        this.is_subres = is_subres;
    }

    public String getIf_consignment() {
        return if_consignment;
    }

    public void setIf_consignment(String if_consignment) {
        this.if_consignment = if_consignment;
    }

    public ShareBean getShare() {
        return share;
    }

    public void setShare(ShareBean share) {
        this.share = share;
    }

    public String getGoods_kind() {
        return goods_kind;
    }

    public void setGoods_kind(String goods_kind) {
        this.goods_kind = goods_kind;
    }

    public List<GroupUserBean> getGroup_list() {
        return group_list;
    }

    public void setGroup_list(List<GroupUserBean> group_list) {
        this.group_list = group_list;
    }

    /**
     * Returns the stored reference, so callers must handle null when setGoods was never called or
     * was given null.
     */
    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public GoodsCategoryBean getGoods_category() {
        return goods_category;
    }

    public void setGoods_category(GoodsCategoryBean goods_category) {
        this.goods_category = goods_category;
    }

    public int getFavorite_count() {
        return favorite_count;
    }

    public void setFavorite_count(int favorite_count) {
        this.favorite_count = favorite_count;
    }

    /**
     * For this boolean the getter is isIs_favorite. The JavaBeans introspector strips "is" and
     * lowercases the first letter of Is_favorite, giving the property is_favorite, which matches
     * setIs_favorite.
     */
    public boolean isIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(boolean is_favorite) {
        this.is_favorite = is_favorite;
    }

    public ShopBean getShop() {
        return shop;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
    }

    /**
     * The list object itself is returned, not a copy, so adding to it changes this object's state.
     */
    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<SpecListBean> getSpec_list() {
        return spec_list;
    }

    public void setSpec_list(List<SpecListBean> spec_list) {
        this.spec_list = spec_list;
    }

    public GoodsCommentBean getGoods_comment() {
        return goods_comment;
    }

    public void setGoods_comment(GoodsCommentBean goods_comment) {
        this.goods_comment = goods_comment;
    }

    public List<RecommendGoodsBean> getRecommend_goods() {
        return recommend_goods;
    }

    public void setRecommend_goods(List<RecommendGoodsBean> recommend_goods) {
        this.recommend_goods = recommend_goods;
    }

    public int getIs_transaction_record() {
        return is_transaction_record;
    }

    public void setIs_transaction_record(int is_transaction_record) {
        this.is_transaction_record = is_transaction_record;
    }

    public List<TransactionRecordBean> getTransaction_record() {
        return transaction_record;
    }

    public void setTransaction_record(List<TransactionRecordBean> transaction_record) {
        this.transaction_record = transaction_record;
    }

    public List<ShopWindowBean> getRanking_list() {
        return ranking_list;
    }

    public void setRanking_list(List<ShopWindowBean> ranking_list) {
        this.ranking_list = ranking_list;
    }

    public List<ShopWindowBean> getUser_browse() {
        return user_browse;
    }

    public void setUser_browse(List<ShopWindowBean> user_browse) {
        this.user_browse = user_browse;
    }

    public AuthorBean getAuthor() {
        return author;
    }

    public void setAuthor(AuthorBean author) {
        this.author = author;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getIs_prize() {
        return is_prize;
    }

    public void setIs_prize(String is_prize) {
        this.is_prize = is_prize;
    }
}
