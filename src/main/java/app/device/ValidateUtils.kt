/*
 * Validates phone and password strings, either with whole-string regex matches or with plain
 * length and prefix tests.
 */
package app.device

object ValidateUtils {
    val instance get() = this


    /**
     * 正则表达式：验证手机号
     */
    fun isPhoneNumber(phone:String) : Boolean{
        // matches() needs the whole string to fit: "1" plus ten digits, or "09" plus eight digits.
        return  phone.matches("((1)\\d{10})|((09)\\d{8})$".toRegex())
    }

    /**
     * 验证密码规则
     * 不能是纯数字,不能是纯字母,不能是纯特殊字符的字符串,不能是数字加字母,不能是数字加字符,不能是字母加字符,不能有空白符
     */
    fun isPasswordValid(pwd:String) : Boolean{
        // Requires at least eight non-whitespace characters and rejects strings built only from
        // the character-class combinations in the lookaheads. "abc12345" fails because it has only
        // lowercase letters and digits, while "Abc12345" passes.
        return  pwd.matches("^(?![A-Za-z]+$)(?![A-Z\\d]+$)(?![A-Z\\W]+$)(?![a-z\\d]+$)(?![a-z\\W]+$)(?![\\d\\W]+$)\\S{8,}$".toRegex())
    }

    /**
     * 验证是不是11位手机号码
     */
    fun isElevenDigits(phone: String):Boolean{
        return phone.length == 11
    }

    /**
     * 验证密码最小长度
     */
    fun hasMinPasswordLength(pwd: String):Boolean{
        return pwd.length >= 8
    }

    /**
     * 验证是不是以1开头的11位手机号码
     */
    fun isChinaMobile(phone: String):Boolean{
        // Only the length and the leading "1" are checked, not that the remaining characters are
        // digits.
        return isElevenDigits(phone) && phone.startsWith("1")
    }
}
