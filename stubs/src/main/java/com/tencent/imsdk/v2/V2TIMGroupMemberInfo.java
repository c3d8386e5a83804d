// Stand-in for com.tencent.imsdk.v2.V2TIMGroupMemberInfo (Tencent IM SDK): the sender of a group
// message as the group knows it.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberInfo extends V2TIMUserInfo {
}
