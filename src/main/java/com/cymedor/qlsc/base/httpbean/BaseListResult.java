package com.cymedor.qlsc.base.httpbean;

import java.util.List;

/**
 * Reply envelope {"code":..., "msg":..., "data":[...]} whose data is a list.
 */
public class BaseListResult<T> extends BaseObjResult<List<T>> {
}
