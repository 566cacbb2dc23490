#!/usr/bin/env python3
"""Stand-in for the video platform's server, which commands the cameras and robots. It speaks the
SDK's protocol (one JSON object per line over TCP) and keeps users, devices and their settings in
memory, loaded from a data file; it drives no device.

Usage: python3 stubs/qyserver.py PORT [DATA]. Port 0 picks a free port; the first line printed is
the port. A line `alarm DEVICEID CHID TYPE` on stdin raises an alarm."""
import itertools, json, os, socketserver, sys, threading

lock = threading.Lock()
connections = []
next_id = itertools.count(1)
commands = {}
state = json.load(open(sys.argv[2] if len(sys.argv) > 2 else os.path.join(os.path.dirname(__file__), "platform.json")))


def command(function):
    commands[function.__name__] = function
    return function


def device(dev_id):
    return next((d for d in state["devices"] if d["dev_id"] == dev_id), None)


def response(code, msg="ok", **fields):
    return code, dict(response={"code": code, "msg": msg}, **fields)


def broadcast(message):
    for connection in connections:
        connection.send(message)


def set_status(dev, status):
    dev["status"] = status
    broadcast({"event": "DeviceStatus", "deviceId": dev["dev_id"], "status": status})


def find_user(name, password):
    return next((u for u in state["users"] if u["user_name"] == name and u["password"] == password), None)


@command
def ViewerLogin(conn, req):
    conn.user = find_user(req.get("userName"), req.get("password"))
    return (0, {"userId": conn.user["user_id"]}) if conn.user else (-2, None)


@command
def QYSDK_Login(conn, req):
    login = req.get("qyLoginModel") or {}
    conn.user = find_user(login.get("user_name"), login.get("password"))
    return response(0, user_id=conn.user["user_id"]) if conn.user else response(-2, "wrong user name or password")


@command
def DeviceLogin(conn, req):
    imei = req.get("phoneImei")
    dev = next((d for d in state["devices"] if d["password"] == req.get("password")
                and (imei is None or str(d["serial"]) == imei)), None)
    if not dev:
        return -2, None
    conn.device = dev
    set_status(dev, 1)
    return 0, None


@command
def QYSDK_Add_Device(conn, req):
    data = req.get("data") or {}
    if not any(t["dtid"] == data.get("dtid") for t in state["devTypes"]):
        return response(-2, "unknown device type")
    dev_id = max([d["dev_id"] for d in state["devices"]] + [0]) + 1
    state["devices"].append({"dev_id": dev_id, "dev_name": data.get("dev_name"), "dtid": data["dtid"],
                             "serial": data.get("serial"), "password": None, "status": 0,
                             "channels": [{"chID": 1, "chName": data.get("dev_name")}], "records": []})
    return response(0, dev_id=dev_id)


@command
def QYSDK_Get_All_DeviceList(conn, req):
    start = (req["page"] - 1) * req["pageSize"]
    page = state["devices"][max(start, 0):start + req["pageSize"]]
    return response(0, list=[{"dev_id": d["dev_id"], "dev_name": d["dev_name"], "dtid": d["dtid"]} for d in page])


@command
def CreateView(conn, req):
    return (0, {"viewId": next(next_id)}) if device(req.get("deviceId")) else (-2, None)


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
                    handler = commands.get(req.get("cmd"))
                    result, data = handler(self, req) if handler else (-2, None)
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
    server.serve_forever()
