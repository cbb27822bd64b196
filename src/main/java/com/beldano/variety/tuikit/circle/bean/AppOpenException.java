/*
 * Unchecked exception whose message is the error code as text. It carries extra context: an error
 * cause plus either a verify code or an argument list, or a wrapped throwable with arguments.
 * Every field has a setter, so context can change after construction, and getCause follows the
 * exception field whenever it is set.
 */
package com.beldano.variety.tuikit.circle.bean;

public class AppOpenException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	/**
	 * Set only by the wrapping constructor or setException; getCause returns it in preference to
	 * the cause given to super.
	 */
	private Throwable exception;
	
	private String errorCode;

	private Object[] args;
	
	private String errorCause;
	
	private String verifyCode;
	
	public AppOpenException(String errorCode,String errorCause ,String verifyCode) {
		// String.valueOf turns a null errorCode into the message text null instead of a null
		// message.
		super(String.valueOf(errorCode));
		this.errorCode = errorCode;
		this.errorCause = errorCause;
		this.verifyCode = verifyCode;
	}
	
	/**
	 * A call with exactly three String arguments binds to the verifyCode constructor, because Java
	 * tries fixed-arity constructors before varargs ones; this one gets two strings, or four or
	 * more.
	 */
	public AppOpenException(String errorCode,String errorCause, String ...args) {
		super(String.valueOf(errorCode));
		this.errorCode = errorCode;
		this.errorCause = errorCause;
		this.args = args;
	}

	/**
	 * 包装原始异常
	 * @param exception 原始异常
	 * @param errorCode 异常的code
	 * @param args 参数列表
	 */
	public AppOpenException(Throwable exception, String errorCode, String ...args) {
        super(String.valueOf(errorCode), exception);
		this.exception = exception;
		this.errorCode = errorCode;
		this.args = args;
	}
	
	/**
	 * Returns the wrapped exception itself, the same object that getException returns.
	 */
	@Override
	public Throwable getCause() {
		// Falls back to the superclass cause, which for the first two constructors is null unless
		// initCause was used.
		if (exception != null) {
			return exception;
		}
		return super.getCause();
	}

	@Override
	public void printStackTrace() {
		super.printStackTrace();
	}
	
	public Throwable getException() {
		return exception;
	}
	public void setException(Throwable exception) {
		this.exception = exception;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public Object[] getArgs() {
		return args;
	}

	/**
	 * Takes String[] while getArgs returns Object[]; the array is stored as given.
	 */
	public void setArgs(String[] args) {
		this.args = args;
	}

	public String getErrorCause() {
		return errorCause;
	}

	public void setErrorCause(String errorCause) {
		this.errorCause = errorCause;
	}

	public String getVerifyCode() {
		return verifyCode;
	}

	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}

}
