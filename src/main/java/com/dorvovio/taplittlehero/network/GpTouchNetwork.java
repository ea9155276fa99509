/*
 * Keeps one TCP connection to a game server and runs a background daemon thread that sends queued
 * request packets in order and collects the replies for the game to poll. Callers enqueue byte
 * arrays with doSendTCP; the thread takes the head, opens the socket if needed, writes it, reads a
 * length-prefixed reply and appends it to the queue that getResponse drains. In non-full mode the
 * thread also keeps polling for a reply still owed after a send, and checks outgoing packets
 * against a list of purchase command numbers. Most state is static and shared by the game thread
 * and the network thread, so the instance must be constructed before the thread is started.
 */
package com.dorvovio.taplittlehero.network;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;
import android.widget.Button;

import com.dorvovio.taplittlehero.gptouchplus.GpTouchActivity;
import com.dorvovio.taplittlehero.gptouchplus.GpTouchGameInit;
import com.dorvovio.taplittlehero.iap.IapGoogle;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Implements Runnable so that the single instance kept in self can be the body of the network
 * thread.
 */
public class GpTouchNetwork implements GpTouchConstants, Runnable {


	/**
	 * The one network thread; setRunning(true) replaces it with a new one.
	 */
	private static Thread thread = null;

	/**
	 * Chooses the byte order used by int2byte, byte2int, short2byte and byte2short, and so also by
	 * parseHeader when it decodes received headers.
	 */
	private static boolean isBigEndian = false;
	/**
	 * Selects which branch of run the loop takes.
	 */
	private static boolean isFullNetwork = false;
	 
	protected static GpTouchActivity myActivity = null;	
	protected static Context appContext = null;	
	protected static String myAppId = null;
	protected static String myBPIp = null;
	protected static int myBPPort = 0;
	protected static int recvLength = 0;
	protected static short sendLength = 0;
	protected static short recvCmd = 0;
	protected static short sendCmd = 0;
	
	protected static boolean isRunning = false;
	/**
	 * Raised by sendTCPRequest on failure and reset by GpTouchServer; in full mode it is the shift
	 * that lengthens the sleep after each send.
	 */
	protected static byte errorCounter = 0;
	protected static long nextSyncTime = 0;
	
	protected static String ServerIP = "203.0.113.19";
	protected static int ServerPort = 14101;	
	
	public static byte[] recvPacket = null;	
	public static int recvlength = 0;
	
	protected static Socket socketConnection = null;
	protected static DataInputStream inputStream = null;
	protected static DataOutputStream outputStream = null;	
	/**
	 * doSendPacket and doRecvPacket together mean "a request went out and its reply has not been
	 * read yet"; getTCPData sets the first and clears the second, and readTCPInput sets the
	 * second.
	 */
	private static boolean doSendPacket = false;
	private static boolean doRecvPacket = false;
	/**
	 * Byte positions of the pay code in received and sent packets; setPayCodeOffsetInPacket
	 * replaces them.
	 */
	private static int recvPayCodeOffset = 10;
	private static int sendPayCodeOffset = 4;
	/**
	 * True takes the pay code from the server reply; false takes it from the request, which
	 * checkOutputPurchaseSequence saves.
	 */
	private static boolean isUseServerPayCode = true;
	private static boolean isRequestPurchase = false;
	private static String sendPayCode = null;
	
	private static boolean PURCHASE_DEBUG = true;
	
	private static String mAid = "";
	private static String mPid = "";
	private static String mPname = "";
	private static String mTid = "";
	private static String mBpinfo = "";
	public static String pItemPaycode = null;
	private static String pItemName = null;
	private static String pItemServerCode = null;
	private static int pItemBuySeq = 0;
	
	private static int nResultCode = 99;
	
	/**
	 * Built during class initialisation, so the class must first be loaded on a thread that has a
	 * Looper, such as the UI thread, or the Handler constructor throws.
	 */
	private static Handler mHandler 				= new Handler();


	
	public static final int RC_REQUEST = 10001;
	
	/**
	 * Reads GpTouchActivity.myActivity, which must already be set, and stores this instance in
	 * self for the network thread to run.
	 */
	public GpTouchNetwork(boolean bFull) {
		self = this;
		
		myActivity = GpTouchActivity.myActivity;
		appContext = myActivity.getBaseContext();
		
		isFullNetwork = bFull;
		
		myAppId = GpTouchGameInit.GetAppId();
		myBPIp = GpTouchGameInit.GetBpIp();
		myBPPort = GpTouchGameInit.GetBpPort();
				
		if (!isFullNetwork) {
			
			
		}
	}
	
	public static void setAppId(String appID) { myAppId = appID; }
	public static void setBpIp(String bpIP) { myBPIp = bpIP; }
	public static void setBpPort(int bpPORT) { myBPPort = bpPORT; }
	
	/**
	 * Clearing isRunning before the join lets the loop in run see it and exit, so the join can
	 * return. The thread is a daemon and does not keep the process alive.
	 */
	public static void setRunning(boolean b) {
		isRunning = b;
		if (isRunning) {
			thread = new Thread(self);
			thread.setDaemon(true);
			thread.start();
		} else {
			try {
				// the network thread itself, closing after a failed connect, leaves its loop instead of joining itself
				if (thread != Thread.currentThread())
					thread.join();
				thread = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public static void setServerEndian(boolean b) {
		isBigEndian = b;
	}
	
	public static void setFullNetwork(boolean b) {
		isFullNetwork = b;
	}
	
	public static void serverInfo(String sIP, int nPort) {
		ServerIP	= sIP;
		ServerPort 	= nPort;
	}

	public static int getRecvLength(){
		return recvLength;
	}

	/**
	 * Both queues are touched by the game thread and the network thread; each Vector call is
	 * synchronized, and both keep FIFO order.
	 */
	protected Vector<byte[]> result = new Vector<byte[]>();
	protected Vector<byte[]> requestQueue = new Vector<byte[]>();
	
	private static GpTouchNetwork self = null;
	public void doSendTCP(byte[] send) {
		requestQueue.addElement(send);
	}
	
	/**
	 * Returns the oldest reply, or null when none is waiting; in full mode a failed send also
	 * stores a null entry, so a null result can be either.
	 */
	public byte[] getResponse() {
		byte[] response = null;
		
		if (result.isEmpty() == false) {
			response = result.firstElement();
			result.removeElementAt(0);
		}
		
		return response;
	}
	
	/**
	 * Stays true while a request is queued or being sent, because run removes the head only after
	 * its reply has been handled.
	 */
	public boolean isBusy() {
		return (requestQueue.isEmpty() == false) || (result.isEmpty() == false);
	}
	
	public boolean isNotRecvYet() {
		return (doSendPacket == true && doRecvPacket == false);
	}
	
	/**
	 * Runs until isRunning is cleared, either by setRunning(false) or by closeTCPConnection after
	 * a failed connect.
	 */
	public void run() {
		try {
			boolean isAvailable = true;

			while (isRunning == true) {
				isAvailable = true;

				if (isRunning == false) {
					break;
				}

				// Full mode only sends: with nothing queued it pushes nextSyncTime forward by
				// SYNC_INTERVAL once it has passed and the queues are empty, then loops again.
				if (isFullNetwork == true) {
					if (requestQueue.size() == 0) {					
						long currentTime = System.currentTimeMillis();
						if (currentTime > nextSyncTime) {
							if ((isBusy() == false)) {
								nextSyncTime = System.currentTimeMillis() + SYNC_INTERVAL;
							}
						}
						
						isAvailable = false;
					}
					
					if (isAvailable == true) {						
						byte[] send = requestQueue.elementAt(0);						
						byte[] data = sendTCPRequest(send);
						result.addElement(data);
						requestQueue.removeElementAt(0);
						
						// back off longer after each connection error
						try {
							// With errorCounter 0 the pause is 500 ms; with 3 it is 500 << 3 =
							// 4000 ms.
							Thread.sleep(500 << errorCounter);
						}
						catch (Exception e) {
							e.printStackTrace();
						}
					}
				} else {
					if (requestQueue.isEmpty() == false) {						
						byte[] send = requestQueue.elementAt(0);						
						byte[] data = sendTCPRequest(send);
						
						// The pay code is taken from the request before it is dequeued, so
						// checkInputPurchaseSequence can use it if the server does not echo one.
						checkOutputPurchaseSequence(send);
						
						requestQueue.removeElementAt(0);

						// A failed send drops the request; it is not queued again and no result
						// entry is added.
						if (data == null) {	
							continue;
						}

						result.addElement(data);
					}

					// Polls the socket only while a reply is still owed, so a packet the server
					// pushes without a request is not read here.
					if (!isNotRecvYet()) {
						continue;
					}

					try {
						byte[] data = readTCPInput(inputStream);
						if (data != null) {
							result.addElement(data);
						}
					}
					catch (SocketTimeoutException e) {
						System.out.println("[GPTOUCHSemiNetwork][DEBUG] GPTOUCHNetwork Socket TimeOut!!");
						e.printStackTrace();
					}
					catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	// the header holds the command at offset 3 and the payload length at offset 5
	private static int parseHeader(DataInputStream in) throws Exception {
		// readFully blocks until the whole header arrives; the 10-second socket timeout or a
		// closed stream ends in the catch and a return of -1.
		byte[] header = new byte[RECV_HEADER_SIZE];
		recvLength = 0;
		
		try {
			in.readFully(header, 0, RECV_HEADER_SIZE);
			
			// Also stores recvLength and recvCmd statically for getRecvLength and
			// checkInputPurchaseSequence. With little-endian order, bytes 0x10 0x00 at offset 5
			// give a length of 16; a length above 32767 comes out negative and readTCPInput treats
			// it as a failure.
			recvLength = byte2short(header, 5);
			recvCmd = byte2short(header, 3);

			System.out.println("[GPTOUCHSemiNetwork][DEBUG] parseHeader========= length:" + recvLength + " cmd:" + recvCmd);
		}
		catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
		return recvLength;
	}

	/**
	 * Returns null when nothing is waiting, when the header fails or on any exception, an empty
	 * array for a zero-length payload, and otherwise the payload without its header.
	 */
	private static byte[] readTCPInput(DataInputStream in) throws Exception {
		byte[] result = null;
		int datalen = 0;
		int recvLength = 0;
		boolean isEnd = false;
		byte[] packet = null;
		boolean readFirst = true;
		int blockIdx = 0;
	

		try {
			int available = in.available();
			
			System.out.println("[GPTOUCHFullNetwork][DEBUG] readTCPInput available" + available);
			
			// With no bytes waiting it pauses 500 ms, which keeps run from spinning while it
			// polls.
			if (available <= 0) {
				
				
				in.read(new byte[0]);
				Thread.sleep(500L);
				
			} else {
				datalen = parseHeader(in);
				
				System.out.println("[GPTOUCHFullNetwork][DEBUG] readTCPInput datalen" + datalen);
				
				if (readFirst) {
					readFirst = false;

					if (datalen < 0) {
						return packet;
					}
					if (datalen == 0) {
						packet = new byte[0];
						return packet;
					}
					result = new byte[datalen];
				}

				// This local shadows the static recvLength and only counts header plus payload
				// bytes for the log.
				recvLength = RECV_HEADER_SIZE;
				
				System.out.println("[GPTOUCHFullNetwork][DEBUG] readTCPInput recvLength" + recvLength);
				
				// read the payload in blocks of BUFFER_SIZE bytes
				do {
					// For datalen = 2 * BUFFER_SIZE + 5 the reads cover [0, BUFFER_SIZE),
					// [BUFFER_SIZE, 2 * BUFFER_SIZE) and then the last 5 bytes, where isEnd is
					// set; a payload of exactly BUFFER_SIZE bytes is read in one pass.
					int startIdx = blockIdx * BUFFER_SIZE;
					int readSize = BUFFER_SIZE;

					if (startIdx + readSize >= datalen) {
						readSize = datalen - startIdx;
						isEnd = true;
					} else {
						blockIdx++;
					}

					recvLength += readSize;
					
					in.readFully(result, startIdx, readSize);
					
					System.out.println("[GPTOUCHFullNetwork][DEBUG] readTCPInput recvLength Size" + recvLength );
					System.out.println("[GPTOUCHFullNetwork][DEBUG] readTCPInput datalen Size" + datalen );
					System.out.println("[GPTOUCHFullNetwork][DEBUG] readTCPInput isEnd!!!!!" + isEnd);
					
					Thread.yield();
				} while (isEnd != true);

				// Marks the owed reply as received, so isNotRecvYet turns false and run stops
				// polling.
				doRecvPacket = true;
				packet = result;
			}
		}
		catch (SocketTimeoutException e) {
			System.out.println("[GPTOUCHFullNetwork][DEBUG] readTCPInput Socket Time Out!!!");
			e.printStackTrace();
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		return packet;
	}
	
	/**
	 * The streams are created once per socket and reused until an IOException or
	 * closeTCPConnection clears them.
	 */
	private static byte[] getTCPData(byte[] msg) {
		byte[] packet = null;		
		
		try {			
			if (outputStream == null) {
				outputStream = new DataOutputStream(socketConnection.getOutputStream());
				System.out.println("[GPTOUCHFullNetwork][DEBUG] outputStream Create!!!");
			}
				
			outputStream.write(msg);
			outputStream.flush();
			// Set before reading, so if the read finds nothing yet, run keeps polling for the
			// reply through isNotRecvYet.
			doSendPacket = true;
			doRecvPacket = false;
			
			if (inputStream == null) {
				inputStream = new DataInputStream(socketConnection.getInputStream());
				System.out.println("[GPTOUCHFullNetwork][DEBUG] inputStream Create!!!");
			}
				
			packet = readTCPInput(inputStream);
		}
		catch(SocketTimeoutException e) {
			System.out.println("[GPTOUCHFullNetwork][DEBUG] getTCPData Socket Time Out!!!");
			e.printStackTrace();
		} 
		catch(IOException e) {
			e.printStackTrace();
			// the connection is gone: drop it, so that the next request opens a new one
			try { socketConnection.close(); } catch (IOException e1) {}
			socketConnection = null;
			outputStream = null;
			inputStream = null;
		} 
		catch(Exception e) {
			e.printStackTrace();
		}
			
		return packet;
	}
	
	/**
	 * Allocates room for SEND_PACKET_HEADER_SIZE header bytes plus the request and copies the
	 * request to offset 0; with the size at 0 the result is a copy of the same length, and null
	 * stays null.
	 */
	private static byte[] insertPacketHeader(byte[] request) {
		byte[] reqByte = new byte[SEND_PACKET_HEADER_SIZE];
		byte[] writeBytes = null;

		if (request == null) {
			writeBytes = null;
		}
		else {
			writeBytes = new byte[reqByte.length + request.length];
			System.arraycopy(request, 0, writeBytes, 0, request.length);
		}
		return writeBytes;
	}
	
	/**
	 * Reuses an open socket; it returns null when nothing usable was read.
	 */
	private static byte[] sendTCPRequest(byte[] sendData) {
		byte[] msg = insertPacketHeader(sendData);
		byte[] data = null;
		
		try {
			openTCPConnection();
			data = getTCPData(msg);
		}
		catch (Exception e) {
			errorCounter++;
			e.printStackTrace();
		}
		
		return data;
	}
	
	/**
	 * True when either the mobile or the Wi-Fi network reports a connection.
	 */
	private static boolean commonNetAvailable() {
		ConnectivityManager connManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);   
		  
		NetworkInfo mobile    = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);   
		NetworkInfo wifi    = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);   

		return ((mobile != null && mobile.isConnected()) || (wifi != null && wifi.isConnected()));
	}
	
	/**
	 * Connects only when no socket exists and returns true in that case too; a failed connect
	 * closes everything, which also stops the network thread.
	 */
	public static boolean openTCPConnection() {
		boolean bReturn = true;		
		Log.i("openTCPConnection","@22222222222222222222222 openTCPConnectionopenTCPConnectionopenTCPConnection ="+ServerIP);
		if (socketConnection == null) {
			try {
				
				InetAddress serverAddr = InetAddress.getByName(ServerIP);				
				socketConnection = new Socket(serverAddr, ServerPort);
				// Reads that wait longer than 10000 ms throw SocketTimeoutException; this does not
				// limit the connect itself.
				socketConnection.setSoTimeout(10000);

				if (socketConnection != null) {
					System.out.println("[GPTOUCHNetwork][DEBUG] openTCPConnection IP : " + ServerIP + " PORT : " + ServerPort + " Success!!");					
				}
			}
			catch (SocketTimeoutException e)
			{
				System.out.println("[GPTOUCHNetwork][DEBUG] openTCPConnection Socket TimeOut!!");
				e.printStackTrace();
				bReturn = false; 
				closeTCPConnection();
			}
			catch (Exception e) {
				e.printStackTrace();
				bReturn = false;
				closeTCPConnection();
			}
		}else{
			Log.i("openTCPConnection","@33333333333333333333 openTCPConnectionopenTCPConnectionopenTCPConnection ="+ServerIP);
		}
		
		return bReturn;
	}
	
	/**
	 * Streams are closed before the socket; the finally block always stops the network thread,
	 * joining it unless the caller is that thread.
	 */
	public static boolean closeTCPConnection() {
		try {
			
			if (outputStream != null) {
				outputStream.close();
				outputStream = null;
			}

			if (inputStream != null) {
				inputStream.close();
				inputStream = null;
			}			

			if (socketConnection != null) {
				socketConnection.close();
				socketConnection = null;
			}
			
			System.out.println("[GPTOUCHNetwork][DEBUG] GPTOUCHDisconnection Success!!");
			
			Thread.sleep(500L);
			
			return true;
		}
		catch (Exception e) {
			e.printStackTrace();
			outputStream = null;
			inputStream = null;
			socketConnection = null;
		}
		finally {
			// When called from the game thread this waits for the current loop pass to finish,
			// which can include a 10-second read timeout.
			setRunning(false);
		}
		
		return false;
	}
	
	/**
	 * Resets the error backoff and the last received length before connecting to the new address.
	 */
	public static boolean GpTouchServer(String sIP, int nPort) {
		errorCounter 	= 0;

		recvLength 		= 0;

		serverInfo(sIP, nPort);
		return GpTouchNetworkConnect();
	}
	
    /**
     * Command numbers treated as purchase replies; initPurchaseSequenceQueue appends, so repeated
     * calls add duplicates, which do not change the lookup.
     */
    private Vector<Integer> purchaseSequenceQueue = new Vector<Integer>();
    public void initPurchaseSequenceQueue(int arrSeq[]) {
    	int sequenceNum = arrSeq.length;
    	
    	for (int i = 0; i < sequenceNum; i++) {
    		purchaseSequenceQueue.addElement(arrSeq[i]);
    	}
    }
    
    /**
     * Linear search; returns false when the list is empty.
     */
    private boolean isPurchaseSequence(int seqNum) {
    	if (!purchaseSequenceQueue.isEmpty()) {
    		Enumeration<Integer> e = purchaseSequenceQueue.elements();
    		while (e.hasMoreElements()) {
    			Integer value = e.nextElement();
    			if (seqNum == value.intValue()) {
    				return true;
    			}
    		}
    	}
    	
    	return false;
    }
    
    public void setPayCodeOffsetInPacket(int sendOffset, int recvOffset) {
    	sendPayCodeOffset = sendOffset;
    	recvPayCodeOffset = recvOffset;
    }
    
    /**
     * Only in client pay-code mode: copies PAY_CODE_LENGTH bytes from sendPayCodeOffset, decoded
     * with the platform charset.
     */
    private void checkOutputPurchaseSequence(byte[] sendPacket) {
    	if (isUseServerPayCode == false && isPurchaseSequence(sendCmd)) {
    		sendPayCode = new String(sendPacket, sendPayCodeOffset, PAY_CODE_LENGTH);
    	}
    }
    
    /**
     * Returns true only when the reply's command is a purchase command, its byte 9 equals ACK_OK
     * and its pay code matches a registered item.
     */
    private boolean checkInputPurchaseSequence(byte[] recvPacket) {
    	boolean ret = false;
    	
    	if (isPurchaseSequence(recvCmd)) {
			int ackCode = recvPacket[9];
    		
			if (ackCode == ACK_OK) {									
				byte2int(recvPacket, 10); 
				
				String payCode = null;
				// The pay code comes from recvPayCodeOffset in the reply, or from the copy saved
				// from the request when isUseServerPayCode is false.
				if (isUseServerPayCode == true) {				
					payCode = new String(recvPacket, recvPayCodeOffset, PAY_CODE_LENGTH);
				} else {
					payCode = sendPayCode;
				}
				
				cPurchaseItem pItem = getPurchaseItemQueue(payCode);
				if (pItem != null) {	
					System.out.println("[GPTOUCHSemiNetwork][DEBUG] requestPurchase!!");

					ret = true;
				}
    		}
    	}
    	
    	return ret;
    }
    
    /**
     * An inner class, so instances are only created through a GpTouchNetwork instance.
     */
    public class cPurchaseItem{
    	int itemNameSeq;
    	String payCode;
    	String itemName;
    	
    	cPurchaseItem() {}
    	cPurchaseItem(String code, String name) {
    		payCode = code;
    		itemName = name;
    	}
    	cPurchaseItem(int seq, String code, String name) {
    		itemNameSeq 	= seq;
    		payCode 	= code;
    		itemName 	= name;
    	}
    	
    }
    
    /**
     * The arrays are parallel: the count comes from the first, so a shorter second or third array
     * throws. Items are appended, so calling again adds duplicates, and getPurchaseItemQueue
     * returns the first match.
     */
    public void initPurchaseItemQueue(int itemNameSeq[], String payCode[], String itemName[]) {
    	cPurchaseItem pItem = null;
    	int itemNum = itemNameSeq.length;

    	for (int i = 0; i < itemNum; i++) {
    		pItem = new cPurchaseItem(itemNameSeq[i], payCode[i], itemName[i]);
    		purchaseItemQueue.addElement(pItem);
    	}
    }
    
    public void initPurchaseItemQueue(String payCode[], String itemName[]) {
    	cPurchaseItem pItem = null;
    	int itemNum = payCode.length;
    	
    	for (int i = 0; i < itemNum; i++) {
    		pItem = new cPurchaseItem(payCode[i], itemName[i]);
    		purchaseItemQueue.addElement(pItem);
    	}
    }
    
    /**
     * Returns null for an empty list or when no item's pay code equals the argument; a null
     * argument matches nothing.
     */
    private cPurchaseItem getPurchaseItemQueue(String payCode) {
    	if (!purchaseItemQueue.isEmpty()) {
    		cPurchaseItem pItem = null;
			Enumeration<cPurchaseItem> e = purchaseItemQueue.elements();
			
    		while(e.hasMoreElements()) {				
    			pItem = e.nextElement();
				if (pItem.payCode.equals(payCode)) {
					return pItem;
				}
    		}
    	}
    	
    	return null;
    }
    
    private Vector<cPurchaseItem> purchaseItemQueue = new Vector<cPurchaseItem>();
	public boolean isRequestPurchase() {
		return isRequestPurchase;
	}

    public void setUseServerPayCode(boolean b) {
    	isUseServerPayCode = b;
    }
    
    public static boolean GpTouchNetConnect() {
        return commonNetAvailable();
    } 
    
	public static boolean GpTouchNetworkConnect() {
		boolean bReturn = false;
		boolean netAvailable = GpTouchNetConnect();
		
		// With no mobile or Wi-Fi connection it returns before starting the thread, so nothing is
		// left running.
		if(netAvailable == false) {
			return false;
		}
		
		// The thread is started before the socket opens; if the connect fails, closeTCPConnection
		// stops it again.
		setRunning(true);		
		bReturn = openTCPConnection();

		return bReturn; 
	}
	
	public static boolean GpTouchNetworkDisconnect() {
        return closeTCPConnection();
	}
    
	public static void GpTouchRequestPurchase(int itemBuySeq, String itemPaycode, byte[] itemName) {
		String sName = null;
		
		try {
			// The item name arrives as bytes in the KSC5601 charset; if the charset is
			// unsupported, the name passed on is null.
			sName = new String(itemName, "KSC5601");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		System.out.println("[GPTOUCHNetwork][GPTOUCHRequestPurchase] requestPurchase id:" + itemBuySeq + " code:" + itemPaycode + " name:" + sName);
		requestPurchase(itemBuySeq, itemPaycode, sName);
	}
	
	/**
	 * The pending item is stored in the static fields before the IapGoogle activity is started,
	 * and isRequestPurchase reports that a purchase is in progress.
	 */
	static void requestPurchase(int itemBuySeq, String itemPaycode, String itemName) {	
		isRequestPurchase = true;
		pItemBuySeq = itemBuySeq;
		pItemServerCode = "" + itemBuySeq;
		pItemPaycode = itemPaycode;
		pItemName = itemName;
		
        Log.d(TAG, "Starting setup.");
        Intent it = new Intent(myActivity, IapGoogle.class);        
        myActivity.startActivityForResult(it, 0);
	}
	
    /**
     * With little-endian order 0x01020304 becomes {0x04, 0x03, 0x02, 0x01}; with big-endian order
     * it becomes {0x01, 0x02, 0x03, 0x04}.
     */
    public final static byte[] int2byte(int i) {
    	byte[] dest = new byte[4];
    	
    	if(isBigEndian) {
        	dest[3] = (byte)((i>>0)&0xFF);
        	dest[2] = (byte)((i>>8)&0xFF);
        	dest[1] = (byte)((i>>16)&0xFF);
        	dest[0] = (byte)((i>>24)&0xFF);
    	}
    	else {
        	dest[0] = (byte)((i>>0)&0xFF);
        	dest[1] = (byte)((i>>8)&0xFF);
        	dest[2] = (byte)((i>>16)&0xFF);
        	dest[3] = (byte)((i>>24)&0xFF);
    	}
    	
    	return dest;
    }

    
	/**
	 * Reverses int2byte with the same byte order; the four bytes from offset must exist.
	 */
	public final static int byte2int(byte[] b, int offset) {
		int i = 0;

		if (isBigEndian) {
			i |= (b[offset] & 0xFF) << 24;
			i |= (b[offset + 1] & 0xFF) << 16;
			i |= (b[offset + 2] & 0xFF) << 8;
			i |= (b[offset + 3] & 0xFF) << 0;
		} 
		else {
			i |= (b[offset + 3] & 0xFF) << 24;
			i |= (b[offset + 2] & 0xFF) << 16;
			i |= (b[offset + 1] & 0xFF) << 8;
			i |= (b[offset] & 0xFF) << 0;
		}

		return i;
	}

    
    public final static byte[] short2byte(short s) {
    	byte[] dest = new byte[2];
    	
    	if(isBigEndian) {
    		dest[1] = (byte)(s&0xFF);
    		dest[0] = (byte)((s>>8)&0xFF);
    	}
    	else {
    		dest[0] = (byte)(s&0xFF);
    		dest[1] = (byte)((s>>8)&0xFF);
    	}
    	
    	return dest;
    }
    
    /**
     * The result is signed: little-endian bytes 0xFF 0x7F give 32767, and 0x00 0x80 give -32768.
     */
    public final static short byte2short(byte[] b, int offset) {
    	short s = 0;

    	if (isBigEndian == true) {
			s |= (b[offset] & 0xFF) << 8;
			s |= (b[offset + 1] & 0xFF) << 0;
    	}
    	else {
			s |= (b[offset + 1] & 0xFF) << 8;
			s |= (b[offset] & 0xFF) << 0;
    	}
    	
    	return s;
    }
    
	/**
	 * Always little-endian, whatever isBigEndian holds; the same goes for the 32-, 16- and 8-bit
	 * versions below.
	 */
	public static byte[] getLittleInt64(long num) { 
	    byte[] data = new byte[8]; 
	 
	    data[0] = (byte)((num >> 0) & 0xFF); 
	    data[1] = (byte)((num >> 8) & 0xFF); 
	    data[2] = (byte)((num >> 16) & 0xFF); 
	    data[3] = (byte)((num >> 24) & 0xFF); 
	    data[4] = (byte)((num >> 32) & 0xFF); 
	    data[5] = (byte)((num >> 40) & 0xFF); 
	    data[6] = (byte)((num >> 48) & 0xFF); 
	    data[7] = (byte)((num >> 56) & 0xFF); 
	 
	    return data; 
	} 

	public static byte[] getLittleInt32(int num) { 
	    byte[] data = new byte[4]; 
	 
	    data[0] = (byte)((num >> 0) & 0xFF); 
	    data[1] = (byte)((num >> 8) & 0xFF); 
	    data[2] = (byte)((num >> 16) & 0xFF); 
	    data[3] = (byte)((num >> 24) & 0xFF); 
	 
	    return data; 
	} 

	/**
	 * Keeps the low 16 bits: 0x1234 gives {0x34, 0x12}.
	 */
	public static byte[] getLittleInt16(int num) { 
	    byte[] data = new byte[2]; 
	 
	    data[0] = (byte)((num >> 0) & 0xFF); 
	    data[1] = (byte)((num >> 8) & 0xFF); 
	 
	    return data; 
	} 

	/**
	 * Keeps the low 8 bits, so 300 gives 44.
	 */
	public static byte[] getLittleInt8(int num) {
		byte[] data = new byte[1];

		data[0] = (byte) num;

		return data;
	} 
	
	/**
	 * Falls back to defaultValue for null or non-numeric text: parseInt("12x", 7) returns 7.
	 */
	public static int parseInt(String str, int defaultValue) {
		int ret = defaultValue;
		if (str != null) {
			try {
				ret = Integer.parseInt(str);
			}
			catch (NumberFormatException e) {
			}
		}
		return ret;
	}
	    
	public static void SendPurchaseData ()
	{
	
		// Runs on its own thread, so the caller returns at once.
		new Thread(new Runnable() {
			public void run()
			{
				try	{
					String tempphonenumber = GpTouchActivity.getSendPhoneNumber(appContext);
					myActivity.getPackageName();
				
					if (tempphonenumber != ""){

						// shift each digit by a fixed per-position offset
						byte  bpass[] = tempphonenumber.getBytes();
						
						// Needs at least ten bytes; a shorter number throws, and the catch below
						// prints the exception.
						bpass[0] = (byte)(bpass[0] + 33);
						bpass[1] = (byte)(bpass[1] + 47);
						bpass[2] = (byte)(bpass[2] + 15);
						bpass[3] = (byte)(bpass[3] + 17);
						bpass[4] = (byte)(bpass[4] + 19);
						bpass[5] = (byte)(bpass[5] + 21);
						bpass[6] = (byte)(bpass[6] + 23);
						bpass[7] = (byte)(bpass[7] + 25);
						bpass[8] = (byte)(bpass[8] + 27);
						bpass[9] = (byte)(bpass[9] + 29);
						
						// The eleventh byte is shifted only when the number has more than ten
						// characters.
						if (tempphonenumber.length() > 10)
							bpass[10] = (byte)(bpass[10] + 31);
						
						new String(bpass);
						
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}).start();		
	}
	

	private static ProgressDialog mProgressDialog;
	private static Button mButton;
	private static String mRequestId;

	
	
	/**
	 * Log tag used by requestPurchase.
	 */
	private static final String TAG = "StudioPurchase";
		
	private static final String INSERT_PAGE = "http://203.0.113.98:5509/itembuy.asp";
	private static final int	SEND_PACKET_HEADER_SIZE  = 0;
	

}
