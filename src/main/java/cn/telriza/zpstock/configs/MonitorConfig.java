/*
 * Integer message types sent through SubjectManager together with an ObserverDTO, so that screens
 * can notify each other of events such as finished tasks, media pause and resume, dialog
 * confirmations and store changes. Receivers compare the int to decide how to react; some comments
 * note the extra data carried with a message.
 */
package cn.telriza.zpstock.configs;

public class MonitorConfig {

    public static final int TASK_FINISH = 1;
    public static final int IS_LOGIN = 2;
    public static final int TEACHER_EVALUATE = 3;
    public static final int DIRECT_COURSE = 4;
    /**
     * Event ids from here on lie in the 100s, and their declaration order does not follow numeric
     * order.
     */
    public static final int Do_Receive_Course = 101; //领取课程
    public static final int Look_Preview_Video = 103;  //完成预习
    public static final int TASK_FINISH_UNFINISH = 104;   //刷新未预习列表，extraData<type>
    public static final int Look_Preview_Video_UNFINISH = 105;   //未完成任务继续
    public static final int POP_HINT = 106;   //未探索过首页弹窗提示，extraData<preview>
    public static final int Look_Leaves_Video = 107;
    public static final int Look_Picture_Books = 108;   //看绘本
    public static final int Read_Picture_Books = 123;   //绘本
    public static final int Play_Audio = 109;   //绘本播放录音
    public static final int Learn_Again = 110;   //再次练习绘本
    public static final int Learn_Again_2 = 119;   //再次练习2

    public static final int To_Repeat = 111;   //去重复练习
    public static final int Dialog_Ok = 113;   //对话框
    public static final int Stop_Medio = 114;   //暂停环信媒体
    public static final int Dialog_Demo_Class_Ok = 119;   //试听课关闭对话框
    public static final int Stop_Medio_OnPageSelected = 115;   //暂停环信媒体


    //商店
    public static final int Del_Stu_Desire  = 112; //删除心愿单
    public static final int Dialog_Store_Product_Del_Ok = 120; //销毁商品页面
    public static final int Change_User_Data = 118; //修个用户内容


    public static final int Start_Medio_OnPageSelected = 116;   //开始环信媒体
    public static final int Stop_Medio_Finish = 117 ;   //绘本页面暂停
    public static final int Stop_Medio_Finish_ReadBook = 118 ;   //绘本页面暂停

    public static final int DemoClass_otherInstitutionsInfoId = 121 ;   //试听课机构详情id

    public static final int DemoClass_recordsOfStudyId = 122 ;   //试听课学习记录id

    public static final int Seven_Day_Class_Get = 124 ;




}
