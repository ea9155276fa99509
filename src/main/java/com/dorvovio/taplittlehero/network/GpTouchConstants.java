package com.dorvovio.taplittlehero.network;

/**
 * Fields in an interface are always public, static and final, so every value here is a
 * compile-time constant.
 */
public interface GpTouchConstants {
	// STORE
	public static final int   CS_CHECK_PAY_REGISTER_AN				= 0x0304;
	/**
	 * Each server reply code is its client request code plus one, here 0x0304 and 0x0305.
	 */
	public static final int   SC_CHECK_PAY_REGISTER_AN				= 0x0305;
	
	public static final int   CS_BUY_ITEM_TSTORE_REQUEST			= 0x0204;	
	public static final int   SC_BUY_ITEM_TSTORE_REQUEST			= 0x0205;
	
	public static final byte GPTOUCH_NETWORK_DOES_NOT_WORK 		= 0x00000000; 	/* 네트워크 사용 안함 */
	public static final byte GPTOUCH_NETWORK_RECV_COMPLETE 		= 0x00000001; 	/* 서버에서 받은 메시지 처리 완료 */
	public static final byte GPTOUCH_NETWORK_WORKING 			= 0x00000002; 	/* 네트워크 작업 중... 아직 서버에서 받은 패킷 처리중! */
	public static final byte GPTOUCH_NETWORK_ERROR				= 0x00000003;	/*결과값이 NULL*/
	/**
	 * The cast keeps only the low byte, so this value is -1 at runtime and compares equal to
	 * GPTOUCH_IAP_ACK_ERROR.
	 */
	public static final byte GPTOUCH_NETWORK_NO_RESPONSE			= (byte)0xFFFFFFFF; 	/* 서버에서 데이터를 받지 못함 */
	
	public static final int 	GPTOUCH_FACEBOOK_REQUEST_CODE 		= 0xa1b2c3;
	public static final int 	SYNC_INTERVAL 				= 5000; 	/* 동기화 간격  (밀리세컨드)*/
	public static final int 	SEND_PACKET_HEADER_SIZE		= 0x0000;
	public static final byte 	SEND_HEADER_SIZE			= 4;
	public static final byte	RECV_HEADER_SIZE			= 9;
	/**
	 * 20000 milliseconds is a 20-second timeout.
	 */
	public static final int 	TIMEOUT_MILLI				= 20000;//밀리초 단위
	public static final int 	BUFFER_SIZE					= 1024;
	public static final byte 	PAY_CODE_LENGTH 			= 10;
	public static final int		ACK_OK						= 0x0001;
	
	/**
	 * The three IAP acknowledgement results are -1, 0 and 1; they must stay distinct.
	 */
	public static final byte GPTOUCH_IAP_ACK_ERROR 		= -1;
	public static final byte GPTOUCH_IAP_ACK_CANCLE 	= 0;
	public static final byte GPTOUCH_IAP_ACK_OK 		= 1;
	
	/**
	 * The IAP event codes run in sequence from 0x0400 to 0x0404 and must not clash with each
	 * other.
	 */
	public static final int 	GPTOUCH_IAP_PURCHASE_EVENT 	= 0x0400;
	public static final int 	GPTOUCH_IAP_ERROR_EVENT 	= 0x0401;
	public static final int 	GPTOUCH_IAP_PURCHASE_CANCEL_EVENT 	= 0x0402;
	public static final int 	GPTOUCH_IAP_DLG_ERROR_EVENT 	= 0x0403;
	public static final int 	GPTOUCH_IAP_TIMEOUT_EVENT 	= 0x0404;
	//binding상태를 체크할 횟수...
	public static final int		RETRY_BIND_SERVICE_COUNT	= 0x0005;
	
	public static final int NETWORK_SEND_RANKING		= 0x0000;
	public static final int NETWORK_RECEIVE_RANKING	= 0x0001;			//콘테스트 순위 데이터 받기
	public static final int NETWORK_GIFT_LIST		= 0x0002;					//선물 목록 받기
	public static final int NETWORK_GIFT_RECEIVE	= 0x0003;//선물 받기
	
	public final static int NETWORK_GET_DAILY = 0x0004; //해당 날짜의 데일리 아이템 가져오기위한 요청
	public final static int NETWORK_GET_GACHA = 0x0005; //새람 추첨하기 요청
	public final static int NETWORK_GET_WINNER = 0x0006; //당첨자 요청
}
