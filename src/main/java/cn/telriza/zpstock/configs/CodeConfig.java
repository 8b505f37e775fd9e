/*
 * Turns numeric result codes returned by the server into user-facing toasts and decides whether a
 * response may proceed. The check helpers return true only for a success, and otherwise show a
 * message. checkCode with a message toasts the given text. checkCode with a code, and
 * checkDataCode, pass non-success codes to getCode, which picks the toast text from the constants
 * below. All toasts use the application context, so none of these methods needs a screen.
 */
package cn.telriza.zpstock.configs;

import cn.telriza.zpstock.application.CommonApplication;
import cn.telriza.zpstock.util.AndroidKit;

public class CodeConfig<T> {

    //通用
    private static final int REQUIRED_NOT_NULL = 501; //必填项不可为空
    private static final int USER_EXIST = 502; //用户已注册
    private static final int USER_NOT_EXIST = 503; //用户未注册
    private static final int SMS_CODE_NOT_HAVE = 504; //验证码未获取
    private static final int SMS_CODE_ERROR = 505; //验证码错误
    private static final int SMS_CODE_EXPIRE = 506; //验证码过期
    private static final int PASSWORD_ERROR = 507; //密码错误
    private static final int ERROR_508 = 508; //tocken获取失败
    private static final int ERROR_509 = 509; //无token，请重新登录
    private static final int ERROR_510 = 510; //token错误，请重新登录
    private static final int ERROR_511 = 511; //图片不存在
    private static final int ERROR_512 = 512; //课程预习单词未配置
    private static final int ERROR_513 = 513; //试听课课程未配置



    /**
     * 200 marks success in checkCode and checkDataCode.
     */
    private static final int SUCCESS = 200;  //成功
    /**
     * Further result codes without descriptive names; getCode gives each its own toast text.
     */
    private static final int CLASSIN_100 = 100;
    private static final int CLASSIN_102 = 102;
    private static final int CLASSIN_104 = 104;
    private static final int CLASSIN_114 = 114;
    private static final int CLASSIN_134 = 134;
    private static final int CLASSIN_150 = 150;
    private static final int CLASSIN_212 = 212;
    private static final int CLASSIN_369 = 369;

    private static final int CLASSIN_142 = 142;
    private static final int CLASSIN_143 = 143;
    private static final int CLASSIN_144 = 144;
    private static final int CLASSIN_145 = 145;

    private static final int ERROR_515 = 515; //合作人已存在，无法注册学生
    private static final int ERROR_516 = 516; //心愿单内存在该商品，无法重复添加
    private static final int ERROR_518 = 518; //已领取过该课程，请勿重复领取





    /**
     * Maps a code to a toast. There is no default branch, so a code that matches no constant, such
     * as 514, shows nothing.
     */
    public static void getCode(int code){
        switch (code){
            case REQUIRED_NOT_NULL:
                AndroidKit.showToast(CommonApplication.getContext(),"必填项不可为空");
                break;
            case USER_EXIST:
                AndroidKit.showToast(CommonApplication.getContext(),"用户已存在");
                break;
            case USER_NOT_EXIST:
                AndroidKit.showToast(CommonApplication.getContext(),"用户不存在");
                break;
            case SMS_CODE_NOT_HAVE:
                AndroidKit.showToast(CommonApplication.getContext(),"请先获取验证码");
                break;
            case SMS_CODE_ERROR:
                AndroidKit.showToast(CommonApplication.getContext(),"验证码错误");
                break;
            case SMS_CODE_EXPIRE:
                AndroidKit.showToast(CommonApplication.getContext(),"验证码过期");
                break;
            case PASSWORD_ERROR:
                AndroidKit.showToast(CommonApplication.getContext(),"密码错误");
                break;
            case ERROR_508:
                AndroidKit.showToast(CommonApplication.getContext(),"tocken获取失败");
                break;
            case ERROR_509:
                AndroidKit.showToast(CommonApplication.getContext(),"无token，请重新登录");
                break;
            case ERROR_510:
                AndroidKit.showToast(CommonApplication.getContext(),"token错误，请重新登录");
                break;
            case ERROR_511:
                AndroidKit.showToast(CommonApplication.getContext(),"图片不存在");
                break;
            case ERROR_512:
                AndroidKit.showToast(CommonApplication.getContext(),"课程预习单词未配置");
                break;
            case ERROR_513:
                AndroidKit.showToast(CommonApplication.getContext(),"试听课课程未配置");
                break;




            case ERROR_515:
                AndroidKit.showToast(CommonApplication.getContext(),"该手机号已注册成为合伙人，无法注册学生");
                break;
            case ERROR_516:
                AndroidKit.showToast(CommonApplication.getContext(),"该商品已在心愿单内，无法重复添加");
                break;
            case ERROR_518:
                AndroidKit.showToast(CommonApplication.getContext(),"已领取过该课程，请勿重复领取");
                break;
            // The check helpers below never reach this branch, because they call getCode only when
            // the code is not 200; a success toast appears only when getCode is called directly.
            case SUCCESS:
                AndroidKit.showToast(CommonApplication.getContext(),"成功");
                break;
            case CLASSIN_104:
                AndroidKit.showToast(CommonApplication.getContext(),"表示操作失败（未知错误）");
                break;
            case CLASSIN_369:
                AndroidKit.showToast(CommonApplication.getContext(),"该课程/课节类型暂不支持该操作");
                break;
            case CLASSIN_212:
                AndroidKit.showToast(CommonApplication.getContext(),"该课节已经删除");
                break;
            case CLASSIN_102:
                AndroidKit.showToast(CommonApplication.getContext(),"表示无权限（安全验证没通过）");
                break;
            case CLASSIN_150:
                AndroidKit.showToast(CommonApplication.getContext(),"没有获取该用户登录密钥的权限");
                break;
            case CLASSIN_114:
                AndroidKit.showToast(CommonApplication.getContext(),"表示服务器异常");
                break;
            case CLASSIN_134:
                AndroidKit.showToast(CommonApplication.getContext(),"手机号码格式错误");
                break;
            case CLASSIN_100:
                AndroidKit.showToast(CommonApplication.getContext(),"表示参数不全或错误");
                break;
            case CLASSIN_143:
                AndroidKit.showToast(CommonApplication.getContext(),"无此课节信息");
                break;
            case CLASSIN_144:
                AndroidKit.showToast(CommonApplication.getContext(),"机构下无此课程");
                break;
            case CLASSIN_145:
                AndroidKit.showToast(CommonApplication.getContext(),"该课节已经结束");
                break;
            case CLASSIN_142:
                AndroidKit.showToast(CommonApplication.getContext(),"该课程下无此课节信息");
                break;
        }
    }



    /**
     * A result of 1 means go ahead; any other result shows the server's message text and returns
     * false.
     */
    public static boolean checkCode(int result,String message) {
        boolean isGo = false;
        if(result == 1) {
            isGo = true;
        }else {
            AndroidKit.showToast(CommonApplication.getContext(), message);
        }
        return isGo;
    }

    /**
     * Requires both result == 1 and code == 200. When result is not 1 it returns false silently,
     * without calling getCode, so no toast appears; example: result 0, code 505 gives false and no
     * message.
     */
    public static boolean checkCode(int result, int code) {
        boolean isGo = false;
        if(result == 1){
            if(code == SUCCESS){
                isGo = true;
            }else {
                getCode(code);
            }
        }
        return isGo;
    }

    /**
     * Checks only the code: 200 returns true, while anything else, such as 505, toasts its text
     * through getCode and returns false.
     */
    public static boolean checkDataCode(int code){
        boolean isGo = false;
        if(code == SUCCESS){
            isGo = true;
        }else {
            getCode(code);
        }
        return isGo;
    }


}
