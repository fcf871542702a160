package com.nd.sdp.slp.common

object SdkConst {
    // 手机号码长度
    const val MOBILE_NUMBER_LENGTH = 11

    /**
     * Routes without placeholders can be used as they are. `SLP_ACTIVROOM_DETAIL` formats its
     * second argument with `%b`, so a Boolean `is_from_history` becomes `true` or `false`; for
     * example, arguments `"42"` and `false` give `lesson_id=42&is_from_history=false`.
     */
    object CMP {

        // 网盘
        const val NET_DISK = "cmp://com.nd.social.netdisk/netdisk_main"

        // 在线相册
        const val NET_PHOTO_ALBUM = "cmp://com.nd.social.cloudalbum/cloudalbum_main_page?uid={0}"

        // 设置页面
        const val APP_SETTING = "cmp://com.nd.social.appsetting/appsetting"

        // appfactory首页
        const val APP_MAIN_PAGE = "cmp://com.nd.smartcan.appfactory.main_component/main?pageid=tab"

        // 老师详情页 arg1 用户ID(以字符串传入）
        const val SLP_TEACHER_DETAIL = "cmp://com.nd.sdp.component.slp-student-android/detail_teacher?user_id=%1\$s"

        // 学程详情页
        const val SLP_ACTIVROOM_DETAIL = "cmp://com.nd.sdp.component.slp.slp-activroom-biz/lesson_detail?lesson_id=%1\$s&is_from_history=%2\$b"

        // 学习报告 arg1 考试类型 arg2 考试ID arg3 考试课程 arg4 考试名称
        const val SLP_EXAM_REPORT = "cmp://com.nd.sdp.component.slp-student-android/report?test_type=%1\$s&examId=%2\$s&course=%3\$s&examName=%4\$s"

        // 考试详情页 arg1 学段 arg2 考试id
        const val SLP_EXAM_DISPATCHER = "cmp://com.nd.sdp.component.slp.slp-student-exam/exam_dispatcher?edu_period=%1\$s&exam_id=%2\$s"

        // 退出登录
        const val UC_LOGIN_OUT = "cmp://com.nd.sdp.uc_component/logout"

        // 资源预览页
        const val SLP_RES_PREVIEW = "cmp://com.nd.sdp.component.slp-res-center/res_preview?res_id=%1\$s&res_origin=%2\$s"

        // 学习计划
        const val SLP_LEARNING_PLAN = "cmp://com.nd.sdp.component.slp-sdk/report_learning_plan"

        // 毕业页面
        const val STUDENT_GRADUATED_PAGE = "cmp://com.nd.sdp.component.slp-student-android/graduated"
    }

    /**
     * Plain lowercase string values, kept together so callers share one spelling.
     */
    object KNOWLEDGE_TYPE {
        const val SUBJECT = "subject"
        const val CORE_CONCEPT = "core_concept"
    }
}
