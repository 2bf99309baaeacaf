/*
 * Lists the kinds of app events as plain constants with no data, from login results and logout to
 * downloads and server messages.
 */
package com.lib.custom.event;

/**
 * 事件类型
 */
public enum EventType {
    Login_Success,
    Login_Failure,
    Logout,
    User_No_Exist,
    System_Close_APP,
    App_Version_Error,
    DownLoad_App_Finish,
    New_Server_Message,
    New_Server_Message_Click,
    Refresh_Red_Point,
    Booking_Coach_Success_Back,
    Booking_Coach_Continue_Book,
    EXAM_IMAGE_AND_VEDIO_UNZIP_SUCCESS
}
