/*
 * Holds one page of composition entries: a page number and max_page as ints, plus a list of
 * ListBean records, each of which may carry its own list of ChipGoodsDetailBean parts. The three
 * types only store and return values through paired getters and setters; none of them computes,
 * validates or links one field to another. Each class is public and declares no constructor, so it
 * gets an implicit no-argument one. An instance can therefore be created empty and filled through
 * its setters in any order.
 */
package com.cymedor.qlsc.core.bean.synthesis;

import java.util.List;

public class ComposableBean {

    /**
     * Both counters start at 0 until set, and nothing keeps page between 1 and max_page; a value
     * such as page 5 with max_page 3 is stored as given.
     */
    private int page;
    private int max_page;
    /**
     * Stays null until setList is called, so readers of getList must handle null as well as an
     * empty list.
     */
    private List<ListBean> list;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Accessor names keep the underscore, so bean introspection sees the property as max_page;
     * renaming the getter or setter changes that property name.
     */
    public int getMax_page() {
        return max_page;
    }

    public void setMax_page(int max_page) {
        this.max_page = max_page;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this bean.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here; passing null clears the list.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Declared static, so a ListBean can be created with new ComposableBean.ListBean() without any
     * enclosing ComposableBean instance.
     */
    public static class ListBean {

        /**
         * Every field except enable_join and chip_goods_detail is a String, including counts and
         * times, so callers must parse values before comparing them or doing arithmetic.
         */
        private String id;
        private String title;
        private String type_of_participants;
        private String composite_goods_id;
        private String composite_goods_name;
        private String composite_thumb;
        private String composite_options;
        /**
         * chip_goods_ids, chip_goods_detail_names and chip_goods_detail_ids are single strings
         * kept beside the chip_goods_detail list; no setter updates the others, so the four can
         * disagree if only one is changed.
         */
        private String chip_goods_ids;
        /**
         * The open start and end times are stored unparsed, and nothing checks that the start
         * comes before the end.
         */
        private String open_start_time;
        private String open_end_time;
        private String admin_id;
        private String issue;
        /**
         * Held as text: compared as strings, "10" sorts before "9". A remaining-count check such
         * as max 10 minus composited 9 must parse both to integers before it subtracts.
         */
        private String max_composition_number;
        private String composited_number;
        private String issue_time;
        private String comment;
        private String add_time;
        private String edit_time;
        private String chip_goods_detail_names;
        private String chip_goods_detail_ids;
        /**
         * Each *_text field sits beside a raw field of similar name, for example issue and
         * issue_text, but the two are set independently, so changing one does not refresh the
         * other.
         */
        private String type_of_participants_text;
        private String issue_text;
        private String open_time_status;
        private String open_time_status_text;
        private String add_time_text;
        private String edit_time_text;
        private String open_time_text;
        private String open_start_time_text;
        private String open_end_time_text;
        private String issue_time_text;
        /**
         * The only int field in ListBean; it defaults to 0 when never set, which cannot be told
         * apart from an explicit 0.
         */
        private int enable_join;
        private String enable_join_text;
        private List<ChipGoodsDetailBean> chip_goods_detail;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType_of_participants() {
            return type_of_participants;
        }

        public void setType_of_participants(String type_of_participants) {
            this.type_of_participants = type_of_participants;
        }

        public String getComposite_goods_id() {
            return composite_goods_id;
        }

        public void setComposite_goods_id(String composite_goods_id) {
            this.composite_goods_id = composite_goods_id;
        }

        public String getComposite_goods_name() {
            return composite_goods_name;
        }

        public void setComposite_goods_name(String composite_goods_name) {
            this.composite_goods_name = composite_goods_name;
        }

        public String getComposite_thumb() {
            return composite_thumb;
        }

        public void setComposite_thumb(String composite_thumb) {
            this.composite_thumb = composite_thumb;
        }

        public String getComposite_options() {
            return composite_options;
        }

        public void setComposite_options(String composite_options) {
            this.composite_options = composite_options;
        }

        public String getChip_goods_ids() {
            return chip_goods_ids;
        }

        public void setChip_goods_ids(String chip_goods_ids) {
            this.chip_goods_ids = chip_goods_ids;
        }

        public String getOpen_start_time() {
            return open_start_time;
        }

        public void setOpen_start_time(String open_start_time) {
            this.open_start_time = open_start_time;
        }

        public String getOpen_end_time() {
            return open_end_time;
        }

        public void setOpen_end_time(String open_end_time) {
            this.open_end_time = open_end_time;
        }

        public String getAdmin_id() {
            return admin_id;
        }

        public void setAdmin_id(String admin_id) {
            this.admin_id = admin_id;
        }

        public String getIssue() {
            return issue;
        }

        public void setIssue(String issue) {
            this.issue = issue;
        }

        public String getMax_composition_number() {
            return max_composition_number;
        }

        public void setMax_composition_number(String max_composition_number) {
            this.max_composition_number = max_composition_number;
        }

        public String getComposited_number() {
            return composited_number;
        }

        public void setComposited_number(String composited_number) {
            this.composited_number = composited_number;
        }

        public String getIssue_time() {
            return issue_time;
        }

        public void setIssue_time(String issue_time) {
            this.issue_time = issue_time;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getEdit_time() {
            return edit_time;
        }

        public void setEdit_time(String edit_time) {
            this.edit_time = edit_time;
        }

        public String getChip_goods_detail_names() {
            return chip_goods_detail_names;
        }

        public void setChip_goods_detail_names(String chip_goods_detail_names) {
            this.chip_goods_detail_names = chip_goods_detail_names;
        }

        public String getChip_goods_detail_ids() {
            return chip_goods_detail_ids;
        }

        public void setChip_goods_detail_ids(String chip_goods_detail_ids) {
            this.chip_goods_detail_ids = chip_goods_detail_ids;
        }

        public String getType_of_participants_text() {
            return type_of_participants_text;
        }

        public void setType_of_participants_text(String type_of_participants_text) {
            this.type_of_participants_text = type_of_participants_text;
        }

        public String getIssue_text() {
            return issue_text;
        }

        public void setIssue_text(String issue_text) {
            this.issue_text = issue_text;
        }

        public String getOpen_time_status() {
            return open_time_status;
        }

        public void setOpen_time_status(String open_time_status) {
            this.open_time_status = open_time_status;
        }

        public String getOpen_time_status_text() {
            return open_time_status_text;
        }

        public void setOpen_time_status_text(String open_time_status_text) {
            this.open_time_status_text = open_time_status_text;
        }

        public String getAdd_time_text() {
            return add_time_text;
        }

        public void setAdd_time_text(String add_time_text) {
            this.add_time_text = add_time_text;
        }

        public String getEdit_time_text() {
            return edit_time_text;
        }

        public void setEdit_time_text(String edit_time_text) {
            this.edit_time_text = edit_time_text;
        }

        public String getOpen_time_text() {
            return open_time_text;
        }

        public void setOpen_time_text(String open_time_text) {
            this.open_time_text = open_time_text;
        }

        public String getOpen_start_time_text() {
            return open_start_time_text;
        }

        public void setOpen_start_time_text(String open_start_time_text) {
            this.open_start_time_text = open_start_time_text;
        }

        public String getOpen_end_time_text() {
            return open_end_time_text;
        }

        public void setOpen_end_time_text(String open_end_time_text) {
            this.open_end_time_text = open_end_time_text;
        }

        public String getIssue_time_text() {
            return issue_time_text;
        }

        public void setIssue_time_text(String issue_time_text) {
            this.issue_time_text = issue_time_text;
        }

        public int getEnable_join() {
            return enable_join;
        }

        /**
         * Storing a new enable_join leaves enable_join_text unchanged, so both must be set to keep
         * them matching.
         */
        public void setEnable_join(int enable_join) {
            this.enable_join = enable_join;
        }

        public String getEnable_join_text() {
            return enable_join_text;
        }

        public void setEnable_join_text(String enable_join_text) {
            this.enable_join_text = enable_join_text;
        }

        /**
         * Null until setChip_goods_detail is called; the getter returns this same list object, not
         * a copy.
         */
        public List<ChipGoodsDetailBean> getChip_goods_detail() {
            return chip_goods_detail;
        }

        public void setChip_goods_detail(List<ChipGoodsDetailBean> chip_goods_detail) {
            this.chip_goods_detail = chip_goods_detail;
        }

        /**
         * Static nested type for one part entry, holding id, name and thumb strings with plain
         * accessors, each null until set.
         */
        public static class ChipGoodsDetailBean {

            private String id;
            private String name;
            private String thumb;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }
        }
    }
}
