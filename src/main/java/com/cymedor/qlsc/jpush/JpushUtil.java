/*
 * Wraps JPush alias and tag changes. Each public method fills a new
 * TagAliasOperatorHelper.TagAliasBean with an action, an alias-or-tag flag and any value, then
 * hands it to the helper singleton's handleAction. All four methods share the static
 * TagAliasOperatorHelper.sequence counter: each takes the counter's current value and increments
 * it, so every request in the process carries a distinct sequence number.
 */
package com.cymedor.qlsc.jpush;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

public class JpushUtil {

	public static void setAlias(Context context,String id){
        //设置别名

        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = TagAliasOperatorHelper.ACTION_SET;
        tagAliasBean.alias = id;
        tagAliasBean.isAliasAction = true;
        // Post-increment sends the current sequence and advances the shared counter; for example,
        // 5 is sent and the next call of any method here sends 6.
        TagAliasOperatorHelper.getInstance().handleAction(context,TagAliasOperatorHelper.sequence++,tagAliasBean);
	}

	public static void deleteAlias(Context context){
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        // This has the same shape as setAlias, with ACTION_CLEAN and no alias set.
        tagAliasBean.action = TagAliasOperatorHelper.ACTION_CLEAN;
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(context,TagAliasOperatorHelper.sequence++,tagAliasBean);
	}
	
	public static void setTag(Context context,String tag){
	    // The single tag is wrapped in a one-element set because the bean holds tags as a Set.
	    Set<String> tags = new LinkedHashSet<>();
		tags.add(tag);
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = TagAliasOperatorHelper.ACTION_SET;
        tagAliasBean.tags = tags;
        // false marks this bean as a tag request, unlike the two alias methods above.
        tagAliasBean.isAliasAction = false;
        TagAliasOperatorHelper.getInstance().handleAction(context,TagAliasOperatorHelper.sequence++,tagAliasBean);
	}
	
	public static void deleteTag(Context context){
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        // No tags are filled in, and the clean action applies to tags because isAliasAction is
        // false.
        tagAliasBean.action = TagAliasOperatorHelper.ACTION_CLEAN;
        tagAliasBean.isAliasAction = false;
        TagAliasOperatorHelper.getInstance().handleAction(context,TagAliasOperatorHelper.sequence++,tagAliasBean);
	}
}
