/*
 * Three amounts filled in by the caller; the success dialog reads only amount.
 */
package unnamed;

/**
 * 新用户红包领取成功弹窗的数据
 */
public class NewUserRedPocketSuccessBean {
    public double amount;
    public double balance;
    public double totalAmount;
}
