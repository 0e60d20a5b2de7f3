package bean;

public class GoodsNumInfo {
}
