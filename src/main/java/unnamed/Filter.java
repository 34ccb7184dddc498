package unnamed;

public interface Filter {

    /**
     * 根据Request 属性，确定是否可以处理该Request
     *
     * @param request 请求对象
     * @return true 可以处理设置的Request
     */
    boolean accept(CloudMessage request);

}
