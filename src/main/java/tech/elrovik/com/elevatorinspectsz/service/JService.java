package tech.elrovik.com.elevatorinspectsz.service;

import cn.jpush.android.service.JCommonService;

/**
 * Description: 极光推送、拉活、平台扩展类
 */
public class JService extends JCommonService {
}
