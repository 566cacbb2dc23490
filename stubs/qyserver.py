#!/usr/bin/env python3
"""Stand-in for the video platform's server, which commands the cameras and robots: it speaks the
SDK's protocol (a JSON object a line over TCP) and keeps users, devices and their settings in memory,
loaded from a data file; it drives no device.
Usage: python3 stubs/qyserver.py PORT [DATA]. Port 0 picks a free port; the first line printed is
the port. A line `alarm DEVICEID CHID TYPE` on stdin raises an alarm."""
import itertools, json, os, re, socketserver, sys, threading, time

lock = threading.Lock()
connections = []
next_id = itertools.count(1)
state = json.load(open(sys.argv[2] if len(sys.argv) > 2 else os.path.join(os.path.dirname(__file__), "platform.json")))


def device(dev_id):
    return next((d for d in state["devices"] if d["dev_id"] == dev_id), None)


def status(code):
    return code, {"code": code, "msg": "ok" if code == 0 else "refused"}


def response(code, **fields):
    return code, dict(response=status(code)[1], **fields)


def page(items, number, size):
    return items[max(number - 1, 0) * size:number * size]


def broadcast(message):
    for connection in connections:
        connection.send(message)


def set_status(dev, value):
    dev["status"] = value
    broadcast({"event": "DeviceStatus", "deviceId": dev["dev_id"], "status": value})


def login(conn, user_name, password):
    conn.user = next((u for u in state["users"] if u["user_name"] == user_name and u["password"] == password), None)
    return conn.user


def device_login(conn, req, dev):
    imei = req.get("phoneImei")
    conn.device = next((d for d in state["devices"]
                        if d["password"] == req["password"] and imei in (None, str(d["serial"]))), None)
    if conn.device:
        set_status(conn.device, 1)
    return (0 if conn.device else -2), None


def add_device(conn, req, dev):
    data = req["data"]
    if data.get("dtid") not in [t["dtid"] for t in state["devTypes"]]:
        return response(-2)
    dev_id = max(d["dev_id"] for d in state["devices"]) + 1
    state["devices"].append({"dev_id": dev_id, "dev_name": data.get("dev_name"), "dtid": data["dtid"],
                             "serial": data.get("serial"), "password": None, "status": 0,
                             "channels": [{"chID": 1, "chName": data.get("dev_name")}], "records": []})
    return response(0, dev_id=dev_id)


def update_device(conn, req, dev):
    dev = device(req["data"]["dev_id"])
    if dev:
        dev["dev_name"] = req["data"]["dev_name"]
    return status(0 if dev else -2)


def delete_device(conn, req, dev):
    state["devices"].remove(dev)
    return status(0)


def serials(conn, req, dev):
    devices = [device(i) for i in req["deviceId"]]
    return response(-2) if None in devices else response(0, dev_id=[d["serial"] for d in devices])


def set_user_info(conn, req, dev):
    if conn.user:
        conn.user.update(req["data"])
    return response(0 if conn.user else -2)


def set_quality(conn, req, dev):
    if req["data"] not in dev.get("qualityList", []):
        return -2, None
    dev["quality"] = req["data"]
    return 0, None


def delete_record(conn, req, dev):
    found = [r for r in dev["records"]
             if (str(r["chID"]), r["fileName"], r["type"]) == (req["chID"], req["fileName"], req["playbackType"])]
    for record in found:
        dev["records"].remove(record)
    return (0 if found else -2), None


def setting(conn, req, dev):
    """Set… stores data on the device, per channel where given; Get… or Query… reads it."""
    cmd = req["cmd"]
    name = {"SetCloudOrDevRecordPlan": "ChannelCloudRecordStatus", "SetRecordSwitch": "ChannelRecordStatus"}.get(
        cmd, re.sub("^(Set|Get|Query)", "", cmd))
    channel = req["data"]["chID"] if cmd == "SetCloudOrDevRecordPlan" else req.get("chID", req.get("areaID"))
    key = name if channel is None else "%s/%s" % (name, channel)
    if cmd.startswith("Set"):
        dev[key] = req.get("data", req.get("detailList"))
        return 0, None
    return (dev.get(key, 0), None) if name == "ChannelRecordStatus" else (0, dev.get(key))


def view(known):
    return (0, {"viewId": next(next_id)}) if known else (-2, None)


commands = {name: setting for name in (
    "GetOSDInfo SetOSDInfo GetVideoOrientation SetVideoOrientation QueryDevRunStatusInfo GetDeviceDiskInfo "
    "GetChanelPTZConfig SetChannelRecordPlan QueryChannelRecordPlan SetCloudOrDevRecordPlan SetAreraTiemInfo "
    "QueryChannelCloudRecordStatus SetRecordSwitch SetRecordSwitchTime GetChannelRecordStatus "
    "GetChannelRecordConfig SetChannelRecordConfig QueryRecordStatus GetAlarmConfig SetAlarmConfig").split()}
commands.update({
    "ViewerLogin": lambda conn, req, dev:
        (0, {"userId": conn.user["user_id"]}) if login(conn, req["userName"], req["password"]) else (-2, None),
    "QYSDK_Login": lambda conn, req, dev:
        response(0, user_id=conn.user["user_id"]) if login(conn, **req["qyLoginModel"]) else response(-2),
    "DeviceLogin": device_login,
    "QYSDK_Add_Device": add_device,
    "QYSDK_Update_Device_Info": update_device,
    "QYSDK_Delete_Device": delete_device,
    "QYSDK_Get_All_DeviceList": lambda conn, req, dev: response(0, list=[{"dev_id": d["dev_id"], "dev_name": d["dev_name"],
        "dtid": d["dtid"]} for d in page(state["devices"], req["page"], req["pageSize"])]),
    "GetDeviceList": lambda conn, req, dev: (0, [{"deviceId": d["dev_id"], "deviceName": d["dev_name"], "status": d["status"],
        "type": d["dtid"]} for d in state["devices"] if d["status"] == req["status"] and d["dtid"] == req["type"]]),
    "QYSDK_Get_DeviceList_into_ChannelList": lambda conn, req, dev:
        response(0, list=[{"chn_id": c["chID"], "chn_name": c["chName"]} for c in dev["channels"]]),
    "GetChannelList": lambda conn, req, dev: (0, dev["channels"]),
    "QYSDK_Get_DevType_List": lambda conn, req, dev: response(0, devTypeList=state["devTypes"]),
    "QYSDK_DevNum_Get_DevType": lambda conn, req, dev: response(0, dtid=dev["dtid"]),
    "QYSDK_Serial_Get_Device_Serial": serials,
    "QYSDK_Get_User_Info": lambda conn, req, dev: response(0, **{k: conn.user[k] for k in ("user_name", "nick_name", "phone")})
        if conn.user else response(-2),
    "QYSDK_Set_User_Info": set_user_info,
    "QYSDK_Get_Organized_Tree": lambda conn, req, dev:
        response(0, list=[n for n in state["tree"] if n["pid"] == req["targetUser"]]),
    "GetViewerAuth": lambda conn, req, dev: (0, conn.user["role"]) if conn.user else (-2, None),
    **dict.fromkeys(["CreateView", "CreateRePlayHandle", "CreateTalkHandle"], lambda conn, req, dev: view(True)),
    "CreateWatchVideoConferencing": lambda conn, req, dev:
        view({"conferenceID": req["conferenceID"], "password": req["conferencePassword"]} in state["conferences"]),
    "CreateDeviceView": lambda conn, req, dev: (0, {"deviceId": next(next_id), "callType": req["callType"]}),
    "Call": lambda conn, req, dev: (0, req["callData"])
        if any(str(d["serial"]) == req["callID"] and d["status"] == 1 for d in state["devices"]) else (-2, None),
    "GetVideoQuality": lambda conn, req, dev: (0, {"quality": dev.get("quality"), "qualityList": dev.get("qualityList", [])}),
    "SetVideoQuality": set_quality,
    "GetDeviceCapture": lambda conn, req, dev: (0, list(b"P6\n2 2\n255\n" + bytes([dev["dev_id"] % 256] * 12))),
    "GetStoreFileListDayIndex": lambda conn, req, dev: (0, {"days": sorted({int(r["day"][8:]) for r in dev["records"]
        if r["day"].startswith("%04d-%02d-" % (req["year"], req["month"])) and r["type"] == req["type"]})}),
    "DeleteRecordFile": delete_record,
    "GetAlarmList": lambda conn, req, dev: (0, page(dev.get("alarms", []), req["pageNum"], req["pageSize"])),
})


def answer(conn, req):
    ids = req.get("deviceId")
    dev = None if isinstance(ids, list) else device(ids)
    if req.get("cmd") not in commands or ids is not None and not dev and not isinstance(ids, list):
        return -2, None
    try:
        return commands[req["cmd"]](conn, req, dev)
    except (KeyError, TypeError, ValueError):
        return -2, None


def raise_alarms():
    for line in sys.stdin:
        _, dev_id, channel, kind = line.split()
        with lock:
            dev = device(int(dev_id))
            if dev:
                alarm = {"devID": dev["dev_id"], "chID": int(channel), "type": int(kind), "time": time.strftime("%Y-%m-%d %H:%M:%S")}
                dev.setdefault("alarms", []).append(alarm)
                broadcast({"event": "Alarm", "data": alarm})


class Connection(socketserver.StreamRequestHandler):
    user = device = None

    def send(self, message):
        self.wfile.write((json.dumps(message) + "\n").encode())

    def handle(self):
        with lock:
            connections.append(self)
        try:
            for line in self.rfile:
                req = json.loads(line)
                with lock:
                    result, data = answer(self, req)
                    self.send({"id": req.get("id"), "result": result, "data": data})
        except OSError:
            pass
        finally:
            with lock:
                connections.remove(self)
                if self.device:
                    set_status(self.device, 0)


if __name__ == "__main__":
    server = socketserver.ThreadingTCPServer(("127.0.0.1", int(sys.argv[1])), Connection)
    server.daemon_threads = True
    print(server.server_address[1], flush=True)
    threading.Thread(target=raise_alarms, daemon=True).start()
    server.serve_forever()
