package bean;

import json.JsonObjectMap;

/**
 * One goods entry of a bill record's extend list (goodsType, goodsNum, ...), read as a plain JSON
 * object.
 */
public class GoodsNumInfo extends JsonObjectMap {
}
