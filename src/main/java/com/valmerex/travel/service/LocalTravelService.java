/*
 * Extends the pass-through adapter with offline fallbacks and local caching. When the network is
 * down, some reads are served from saved snapshots or from the local travel item table. Downloaded
 * images and the app icon are written to app storage. Location and service-status objects passed
 * in are filled with fresh server data in place. Network state comes from
 * NetworkUtil.refreshConnected, paths come from the application's AppStorage, and remote calls go
 * through travelService from the superclass.
 */
package com.valmerex.travel.service;

import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.valmerex.travel.TravelApplication;
import com.valmerex.travel.model.CarServerStatus;
import com.valmerex.travel.model.GpsInfo;
import com.valmerex.travel.model.LineTravelDetail;
import com.valmerex.travel.model.LocationItem;
import com.valmerex.travel.model.LocationServerStatus;
import com.valmerex.travel.model.LocationSession;
import com.valmerex.travel.model.MyTravelDetail;
import com.valmerex.travel.model.MyTravelInfo;
import com.valmerex.travel.model.MyTravelPoint;
import com.valmerex.travel.model.OrderListPayload;
import com.valmerex.travel.model.PriceDesc;
import com.valmerex.travel.model.TravelDay;
import com.valmerex.travel.model.TravelInfo;
import com.valmerex.travel.model.TravelSnapshot;
import com.valmerex.travel.model.UserSafeInfo;
import com.valmerex.travel.request.MyTravelTaskMark;
import com.valmerex.travel.storage.TravelItemDao;
import com.ixvibex.lib.util.FormatUtil;
import com.ixvibex.lib.util.TextUtil;
import com.ixvibex.mob.ABaseApplication;
import com.ixvibex.mob.NetworkUtil;
import com.ixvibex.mob.service.ServiceException;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LocalTravelService extends LocalTravelServiceAdapter{

	/**
	 * Same object given to the superclass, kept with its concrete type to reach the application's
	 * managers and stores.
	 */
	private TravelApplication app;
	
	public LocalTravelService(ABaseApplication app, TravelService travelService){
		super(app, travelService);
		this.app = (TravelApplication) app;
	}
	
	public OrderListPayload getMyTravelList(final String sinceId, int count) throws ServiceException{
		MyTravelTaskMark latestMark = app.getTaskMarkPool().getMyTravelTaskMark();
		OrderListPayload payload;
		// The offline branch runs only when the network is down and the manager holds nothing for
		// the latest task mark; if entries exist, the remote call is still made even while
		// offline.
		if(!NetworkUtil.refreshConnected(app) && app.getMyTravelManager().countForType(latestMark)==0){
			List<TravelSnapshot> snapshots = getOffLineMyTravelList();
			List<MyTravelInfo> travelList = new ArrayList<MyTravelInfo>();
			for(TravelSnapshot snapshoot : snapshots){
				travelList.add(snapshoot.getTravelInfo());
				// Each snapshot's detail goes into the detail manager, so later lookups by travel
				// id work without the network.
				app.getMyTravelDetailManager().put(snapshoot.getTravelDetail());
			}
			payload = new OrderListPayload(latestMark.getPageId(), travelList);
		}else{
			payload = travelService.getMyTravelList(sinceId, count);
		}
		return payload;
	}
	
	public List<TravelSnapshot> getOffLineMyTravelList(){
		@SuppressWarnings("unchecked")
		List<TravelSnapshot> snapshots = (List<TravelSnapshot>) app.getDataManager().read(app.getAppStorage().getInfoPath(), "olt");
		// Null becomes an empty list, so callers can iterate without a check.
		if(snapshots==null)
			snapshots = new ArrayList<TravelSnapshot>();
		return snapshots;
	}
	
	public List<PriceDesc> getSchedulePriceList(String travelLineId, String travelDate) throws ServiceException{
		return travelService.getSchedulePriceList(travelLineId, travelDate);
	}
	
	public LineTravelDetail getTravelLineDetail(String travelLineId) throws ServiceException{
		LineTravelDetail travelDetail = travelService.getTravelLineDetail(travelLineId);
		if(travelDetail!=null){
			try{//获取traveldetail的价格安排
				String today = FormatUtil.formatDate(System.currentTimeMillis());
				// Prices are fetched for today's date only. Any failure here is logged and the
				// detail is still returned without a schedule.
				List<PriceDesc> schedulePriceList = getSchedulePriceList(travelLineId, today);
				if(schedulePriceList!=null&&schedulePriceList.size()>0)
					travelDetail.setSchedulePriceList(schedulePriceList);
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		return travelDetail;
	}
	
	/**
	 * 如果网络可用，获取最新的旅游套餐，更新本地数据库，如果网络不可用，从本地数据库获取所有套餐信息
	 * @return List of travelInfo
	 * @throws ServiceException
	 */
	public List<TravelInfo> getTuTwoTravelList() throws ServiceException{
		List<TravelInfo> travelList = null;
		if(NetworkUtil.refreshConnected(app)){//网络可用，获取最新套餐数据
			travelList = travelService.getHomePageLineList();
			// The local table is replaced only with a non-empty list, so an empty server reply
			// keeps the old offline copy. Delete or insert errors are logged, and the remote list
			// is still returned.
			if(travelList!=null&&travelList.size()>0){
				TravelItemDao travelItemDao = app.getItemDao();
				try{
					travelItemDao.deleteAll();
					travelItemDao.insertAll(travelList);
				}catch(Exception e){
					e.printStackTrace();
				}
			}			
		}else{//网络不可用
			TravelItemDao travelItemDao = app.getItemDao();
			try{
				travelList = travelItemDao.queryAll();
			}catch (Exception e) {
				e.printStackTrace();
			}finally{
				// The throw sits in finally, so a query that fails or finds nothing ends as
				// ServiceException code 10 rather than returning null.
				if(travelList==null||travelList.size()==0)
					throw new ServiceException(10, "network error");
			}
		}
		return travelList;
	}
	
	
	public String loadMyTravelImage(String imageUrl)throws ServiceException{
		// Files are named by the URL's hashCode, so each URL maps to one cache file and a repeat
		// call returns the same path without downloading.
		String savePath = app.getAppStorage().getImagePath()+File.separator+imageUrl.hashCode();
		File imageFile = new File(savePath);
		//检查缓存是否存在
		if(!imageFile.exists()){
			byte[] rawImage = travelService.fetchRaw(imageUrl);
			// When fetchRaw gives null, nothing is written, but the path is still returned.
			if(rawImage!=null){
				BufferedOutputStream out = null;
				try{
					out = new BufferedOutputStream(new FileOutputStream(savePath), 8192);
					out.write(rawImage);
					out.flush();
				}catch(Exception e){
					// A partly written file is removed so the exists check above will not treat it
					// as cached on the next call.
					imageFile.delete();
					throw new ServiceException(5, "write image error");
				}finally{
					if(out!=null){
						try {
							out.close();
						} catch (IOException e) {
							imageFile.delete();
							throw new ServiceException(5, "write image error");
						}
					}
				}
			}
		}
		return savePath;
	}
	
	public void parseAppIcon()throws ServiceException{
		ApplicationInfo info = app.getApplicationInfo();
		byte[] rawIcon = null;
		try{
			Drawable iconDrawable = info.loadIcon(app.getPackageManager());
			if(iconDrawable!=null){
				// The cast assumes a bitmap icon. Any failure up to encoding, including a failed
				// cast, is wrapped as ServiceException code 1, while a later failure writing the
				// PNG is only logged.
				Bitmap bitmap = ((BitmapDrawable)iconDrawable).getBitmap();  
		        ByteArrayOutputStream baos = new ByteArrayOutputStream();  
		        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
		        rawIcon = baos.toByteArray();
			}
		}catch(Exception e){
			throw new ServiceException(1, e);
		}
		
		BufferedOutputStream out = null;
		if(rawIcon!=null){
			String savePath = app.getAppStorage().getIconPath();
			try{
				out = new BufferedOutputStream(new FileOutputStream(savePath), 8192);
				out.write(rawIcon);
				out.flush();
			}catch(Exception e){
				e.printStackTrace();
			}finally{
				if(out!=null){
					try {
						out.close();
					} catch (IOException e) {
					}
				}	
			}
		}
	}
	
	public void refreshLocationInfo(GpsInfo gpsInfo, LocationSession serverStatus) throws ServiceException{
		//将用户的位置信息上传到服务器
		try{
			// Upload failures are swallowed so the location fetch below still runs.
			updateUserGpsInfo(gpsInfo);
		}catch(Exception e){
			e.printStackTrace();
		}
		//根据sessionCode，获取用户的及时位置信息
		String sessionId = null;
		// The session id is read from whichever of the two status types is passed; any other type,
		// or an empty id, ends in ServiceException code 1.
		if(serverStatus instanceof CarServerStatus)
			sessionId = ((CarServerStatus)serverStatus).getLocationService().getSessionId();
		else if(serverStatus instanceof LocationServerStatus)
			sessionId = ((LocationServerStatus)serverStatus).getLocationService().getSessionId();
		if(TextUtil.isEmpty(sessionId))
			throw new ServiceException(1, "sessionId cant null.");
		List<LocationItem> locations = getLocationSession(sessionId);
		//写入locationItems,并获取GpsInfo
		if(locations!=null&&locations.size()>0){
			if(serverStatus instanceof CarServerStatus){
				((CarServerStatus)serverStatus).getLocationService().setLocationList(locations);
				// Only the first item with user type 1 supplies the car status's GPS info; the
				// other items live only in the location list.
				for(LocationItem item : locations){
					if(item.getUserType()==1){
						((CarServerStatus)serverStatus).setGpsInfo(item.getGpsInfo());
						break;
					}
				}
			}else if(serverStatus instanceof LocationServerStatus){
				((LocationServerStatus)serverStatus).getLocationService().setLocationList(locations);
			}
		}
	}
	
	public void setUserPhotoUrl(String imageUrl)throws ServiceException{
		byte[] rawImage = null;
		try{
			// imageUrl is read here as a local file path, and the scaled image is re-encoded as
			// PNG before upload.
			Drawable avatarDrawable = app.getAppStorage().loadScaledDrawable(app, new File(imageUrl));
			if(avatarDrawable!=null){
				Bitmap bitmap = ((BitmapDrawable)avatarDrawable).getBitmap();  
		        ByteArrayOutputStream baos = new ByteArrayOutputStream();  
		        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
		        rawImage = baos.toByteArray();
			}
		}catch(Exception e){
			throw new ServiceException(1, e);
		}
		
		UserSafeInfo safeInfo = app.getSessionStore().getUserSafeInfo();
		// Without a stored UserSafeInfo the upload is skipped silently, because its token and user
		// id are required.
		if(rawImage!=null&&safeInfo!=null){
			travelService.uploadUserPhoto(safeInfo.getToken(), safeInfo.getUserId(), rawImage);			
		}
	}
	
	public void updateServerStatusByTravel(String travelId) throws ServiceException{
		MyTravelDetail travelDetail = app.getMyTravelDetailManager().get(travelId);
		if(travelDetail!=null){
			List<TravelDay> days = travelDetail.getScheduleList();
			List<MyTravelPoint> travelPoints = new ArrayList<MyTravelPoint>();
			// Points of all days are flattened in schedule order, so the search below finds the
			// earliest record with status 0.
			for(TravelDay day : days){
				travelPoints.addAll(day.getPointList());
			}
			List<LocationSession> serverStatusList = null;
			LocationSession serverStatus = null;
			for(MyTravelPoint point : travelPoints){
				serverStatusList = point.getServerStatusList();
				for(int i=0;i<serverStatusList.size();i++){
					LocationSession record = serverStatusList.get(i);
					if(record.getStatus()==0){
						serverStatus = record;
						break;
					}
				}
				// Once the loop breaks, serverStatusList is the list of the point holding the
				// match, and that is the list edited below.
				if(serverStatus!=null)
					break;
			}
			if(serverStatus!=null&&serverStatusList!=null){
				LocationSession newStatus = travelService.getServiceStatus(serverStatus.getCode());
				if(newStatus!=null){
					// The fresh record takes the old one's index, keeping the order: for [A, B, C]
					// with B matched, the result is [A, B', C].
					int index = serverStatusList.indexOf(serverStatus);
					if(index!=-1){
						serverStatusList.remove(index);
						serverStatusList.add(index, newStatus);
					}
				}
			}else{//需要重新从网络中获取整个行程
				// With no status-0 record anywhere, the whole travel is fetched again and only its
				// status lists are copied into the local detail.
				MyTravelDetail remoteTravelDetail = travelService.getMyTravelDetail(travelId);
				List<TravelDay> remoteDays = remoteTravelDetail.getScheduleList();
				for(TravelDay remoteDay : remoteDays){
					for(TravelDay day : days){
						// Days are matched by dayId and points by position. With 3 local and 2
						// remote points, only the first 2 local points get new status lists.
						if(day.getDayId().equals(remoteDay.getDayId())){
							List<MyTravelPoint> pointList = day.getPointList();
							List<MyTravelPoint> remotePointList = remoteDay.getPointList();
							for(int i=0;i<pointList.size()&&i<remotePointList.size();i++){
								pointList.get(i).setServerStatusList(remotePointList.get(i).getServerStatusList());
							}
							break;
						}
					}
				}
			}
		}
	}
}
