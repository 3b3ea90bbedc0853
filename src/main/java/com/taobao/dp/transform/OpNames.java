/*
 * Holds the operator names that Operator switches on, and looks up named operands as system
 * properties with a dp. prefix: resolveOperand("limit") reads dp.limit, and the value is read
 * fresh on each call.
 */
package com.taobao.dp.transform;

/**
 * 运算符名称（摘要运算符直接用算法名 MD5、SHA1、SHA256、SHA384、SHA512）与具名操作数的取值
 */
public final class OpNames
{
  /** 插入：参数为要插入的串与位置 */
  public static final String INSERT = "insert";
  /** DES 加密：参数为十六进制密钥与向量 */
  public static final String DES_ENCRYPT = "desEncrypt";
  /** DES 解密：参数为十六进制密钥与向量 */
  public static final String DES_DECRYPT = "desDecrypt";
  /** 交错：参数为另一个串 */
  public static final String INTERLEAVE = "interleave";
  /** 前缀截取，长度取自具名操作数 limit */
  public static final String SLICE = "slice";
  /** 前缀反序，长度取自具名操作数 limit */
  public static final String REVERSE = "reverse";
  /** 前缀循环，长度取自具名操作数 limit */
  public static final String ROTATE = "rotate";
  /** AES 加解密，模式取自具名操作数 aesMode，密钥见 AesCrypto */
  public static final String AES = "aes";

  /** 具名操作数的值：系统属性 "dp." + name，未设置时为 null */
  public static String resolveOperand(String name)
  {
    return System.getProperty("dp." + name);
  }
}
