/*
 * Integer identifiers for the app's API requests, used to tell apart which request a response
 * belongs to. They are grouped by feature: registration and login, general account and course
 * data, in-class actions, push settings and videos, and the store. All values are distinct, so a
 * single int selects one request. The values are not contiguous: the first group runs from 0 to 23
 * and later groups use the 100s.
 */
package cn.telriza.zpstock.configs;

public class ApiConfig {

    //注册相关
    public static final int GET_CODE = 0;    //获取验证码
    public static final int PASSWORD_LOGIN = 1;     //密码登陆
    public static final int CODE_LOGIN = 2;     //验证码登陆
    public static final int FORGET_PASSWORD_LOGIN = 3;     //忘记密码登陆
    public static final int REGISTER = 4;     //注册
    public static final int IS_REGISTER = 5;     //是否注册过
    //通用
    public static final int Log_OUT = 6;     //退出登陆
    public static final int COURSE_SELECTION = 7;     //课程选择
    public static final int STUDENT_CLASS = 8;    //首页课程
    public static final int UP_PORTRAIT = 9;    //上传头像
    public static final int STUDENT_INFO = 10;    //获取学生个人信息
    public static final int UPDATE_STUDENT_INFO = 11;    //修改学生个人信息
    public static final int QUERY_STUDENT_INTEGRAL_HISTORY = 12;    //查询积分历史
    public static final int QUERY_LEVEL = 13;    //获取课程下等级列表
    public static final int QUERY_UNIT_BYLEVEL = 14;    //获取等级下的unit列表
    public static final int QUERY_LEVEL_UNIT_All = 15;    //查看课程下全部unit
    //上课
    public static final int QUERY_CARD_BY_ID = 16;    //获取卡片信息
    public static final int PREVIEW_WORD = 17;   //查看预习单词
    public static final int UN_FINSH = 18;   //查看待完成任务
    public static final int SET_CARD_FINISH = 19;   //完成一个等级
    public static final int CHEACK_SHOW = 20;   //展示列表
    public static final int CLASSIN_AWAKEN = 21;   //查询ClassIn
    public static final int DO_EVALUATE_TEACHER = 22;   //教师评价
    public static final int QUERY_EVALUATE_TEACHER = 23;   //查询教师评价总量

    /**
     * From here the ids switch to the 100-and-up range, and their declaration order does not
     * follow numeric order.
     */
    public static final int Upd_Student_Push = 103;  //修改并保存推送设置
    public static final int Query_Student_Push = 104;  //查询推送设置
    public static final int Look_Preview_Video = 105;  //观看预习视频

    public static final int CHECK_UPDATE = 106;  //检查更新

    /**
     * Uses 101, which is declared after 103 to 106 and does not collide with any of them.
     */
    public static final int Do_Receive_Course = 101;  //免费领取课程
    public static final int Look_Leaves_Video = 107;  //查看复习视频
    public static final int Query_Picture_Book_Base = 108;  //空架构重查
    public static final int Look_Picture_Books = 109;  //查看绘本
    public static final int Do_OralLearn_Sound = 110;  //口语相关
    public static final int Check_Live_Class = 111;  //查询直播课信息
    public static final int Query_Push_History = 112;  //获取课堂推送历史记录


    //商城相关
    public static final int Add_Stu_Desire = 113; //添加心愿单
    public static final int Query_Desire_List = 114; //查看心愿单列表
    public static final int Del_Stu_Desire = 115; //删除心愿单内容
    public static final int Query_Integral_Commodit_List = 116; //查看积分商品列表
    public static final int Query_Integral_Commodit_By_Id = 117; //查看积分商品详情
    public static final int Free_Leaves7 = 118; //领取免费课
    public static final int Get_Demo = 119; //领取试听课




    /**
     * Demo-class and later requests resume at 121.
     */
    public static final int Demo_Business_ConfigList = 121; //查看试听课机构课程
    public static final int Do_Cards_Learn_Sound = 122;
    public static final int Read_Picture_Books = 123;
    public static final int Query_ForeignTeacher_List = 124;
    public static final int Do_Stu_Agree_Teacher = 125;
}
