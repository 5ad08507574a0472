#!/usr/bin/env python3
"""Stand-in for the two servers the app talks to, which can't be had here.

- The central server: POST kcs/getSchoolHost.php {"schoolCode"} answers the school's host
  (kcsHostName), which is this server's own base URL.
- The school's server under that host: POST parents/<name>.php, one path per screen, each answering
  {"result": [rows]} computed from school_data.json, or a row {"ERROR": text}.
Images (GET images/...) are answered with placeholder.png; video links (GET videos/...) with a page.
The OTP of an account setup is printed here, standing in for the SMS. Changes live in memory only.

Usage: python3 stubs/school_server.py [port]   (default 8080; listens on 127.0.0.1)
"""
import datetime
import json
import os
import secrets
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))
with open(os.path.join(HERE, 'school_data.json'), encoding='utf-8') as f:
    DATA = json.load(f)
with open(os.path.join(HERE, 'placeholder.png'), 'rb') as f:
    PLACEHOLDER = f.read()
GRADES = [(90, 'A+'), (80, 'A'), (70, 'B'), (60, 'C'), (50, 'D'), (40, 'E'), (0, 'F')]


def find(table, **match):
    return [row for row in DATA[table] if all(str(row[k]) == str(v) for k, v in match.items())]


def family_by_login(email, pwd):
    for family in DATA['families']:
        if family['fatherEmail'].lower() == str(email).lower() and family['password'] == pwd:
            return family
    return None


def family_by_id(family_id):
    rows = find('families', familyID=family_id)
    return rows[0] if rows else None


def kids(params):
    """The posted family's kids (only the posted student, when one is posted), each with its family
    and class particulars, and image paths under this server."""
    family = family_by_id(params.get('familyID'))
    if family is None:
        return []
    rows = []
    for student in find('students', familyID=family['familyID']):
        if params.get('studentID') not in (None, str(student['studentID'])):
            continue
        row = dict(student)
        row.update(find('classes', classID=student['classID'])[0])
        row.update(find('sections', secID=student['secID'])[0])
        row.update(fatherName=family['fatherName'], guardian=family['guardian'], address=family['fatherAddress'],
                   phone=family['fatherPhone'], mobile1=family['fatherMobile1'], mobile2=family['fatherMobile2'],
                   email=family['fatherEmail'], fax=family['fatherFax'])
        rows.append(row)
    return rows


def fees_of(kid):
    return find('fees', registrationID=kid['registrationID'])


def attendance(params):
    rows = []
    for kid in kids(params):
        days = sorted(find('attendance', studentID=kid['studentID']), key=lambda d: d['date'])
        if not days:
            continue
        last = days[-1]
        month = [d for d in days if d['date'][:7] == last['date'][:7]]
        rows.append(dict(kid, todayStatus=last['status'] + ' (' + last['date'] + ')',
                         monthlyStatus=present(month), sessionStatus=present(days)))
    return rows


def present(days):
    return '%d of %d days present' % (sum(d['status'] == 'Present' for d in days), len(days))


def balances(params):
    rows = []
    for kid in kids(params):
        fees = fees_of(kid)
        unpaid = [f for f in fees if f['studentFee'] > f['receivedFee']]
        rows.append(dict(kid, balance=sum(f['studentFee'] - f['receivedFee'] for f in unpaid),
                         balanceDetail='; '.join('%s: Rs. %d' % (f['particulars'], f['studentFee'] - f['receivedFee'])
                                                 for f in unpaid) or 'No dues',
                         feeDetail='Monthly fee: Rs. %d' % fees[-1]['studentFee'] if fees else ''))
    return rows


def payments(params):
    return [dict(fee, familyID=kid['familyID']) for kid in kids(params) for fee in fees_of(kid) if fee['receivedFee'] > 0]


def diaries(params):
    rows = [dict(kid, **diary) for kid in kids(params) for diary in find('diaries', studentID=kid['studentID'])]
    return sorted(rows, key=lambda r: r['diaryDate'], reverse=True)


def results(params):
    rows = []
    for kid in kids(params):
        for mark in find('marks', studentID=kid['studentID']):
            exam = find('exams', examID=mark['examID'])[0]
            per = round(100.0 * mark['obtained'] / mark['total'], 2)
            rivals = find('marks', examID=mark['examID'], classID=mark['classID'])
            rank = 1 + sum(other['obtained'] > mark['obtained'] for other in rivals)
            rows.append(dict(kid, **exam, total=mark['total'], obtained=mark['obtained'], per=per,
                             sesID=find('families', familyID=kid['familyID'])[0]['sesID'],
                             grade=next(g for limit, g in GRADES if per >= limit),
                             rank='%d of %d' % (rank, len(rivals)), result='Pass' if per >= 40 else 'Fail'))
    return rows


def notifications(params):
    if family_by_id(params.get('familyID')) is None:
        return []
    return [n for n in DATA['notifications'] if str(n['familyID']) in ('0', str(params.get('familyID')))]


def login(params):
    family = family_by_login(params.get('email'), params.get('pwd'))
    if family is None:
        return error('Invalid e-mail or password')
    school = find('schools', schoolCode=family['schoolCode'])[0]
    students = find('students', familyID=family['familyID'])
    row = dict(family, **school)
    del row['password']
    row.update(studentIDs=','.join(str(s['studentID']) for s in students),
               registrationIDs=','.join(str(s['registrationID']) for s in students),
               studentNames=', '.join(s['studentName'] for s in students),
               classes=', '.join(k['classShortName'] + '-' + k['secShortName'] for k in kids(family)))
    return [row]


def request_otp(params):
    mobile = str(params.get('mobile', '')).strip()
    for family in DATA['families']:
        if mobile and mobile in (family['fatherMobile1'], family['motherMobile1']):
            family['password'] = '%06d' % secrets.randbelow(1000000)
            family['isOtpLogin'] = 1
            print('OTP for %s (%s): %s' % (mobile, family['fatherEmail'], family['password']), flush=True)
            return [{'SUCCESS': 'OTP sent'}]
    return error('Mobile number is not registered')


def reset_otp_password(params):
    family = family_by_id(params.get('familyID'))
    if family is None or not family['isOtpLogin'] or family['password'] != params.get('otpPwd'):
        return error('Invalid or expired OTP')
    if not params.get('pwd'):
        return error('The new password is empty')
    family.update(password=params['pwd'], isOtpLogin=0)
    return [{'SUCCESS': 'Password updated'}]


def reset_settings(params):
    family = family_by_id(params.get('familyID'))
    if family is None or family is not family_by_login(params.get('email'), params.get('pwd')):
        return error('Invalid e-mail or password')
    if params.get('newEmail'):
        family['fatherEmail'] = params['newEmail']
    elif params.get('newPwd'):
        family['password'] = params['newPwd']
    else:
        return [{'qryResult': 'Failed'}]
    return [{'qryResult': 'Success'}]


def widget(params):
    family = family_by_login(params.get('email'), params.get('pwd'))
    if family is None:
        return error('Invalid e-mail or password')
    family_kids = kids(family)
    days = [d for kid in family_kids for d in find('attendance', studentID=kid['studentID'])]
    fees = [fee for kid in family_kids for fee in fees_of(kid)]
    now = datetime.datetime.now()
    return [{'attendance': '%d%%' % (100 * sum(d['status'] == 'Present' for d in days) // max(len(days), 1)),
             'collection': str(sum(f['receivedFee'] for f in fees)),
             'balance': str(sum(f['studentFee'] - f['receivedFee'] for f in fees)),
             'lastSync': now.strftime('%Y-%m-%d'), 'lastSyncTime': now.strftime('%H:%M')}]


def error(text):
    return [{'ERROR': text}]


PAGES = {
    'kcs/getSchoolHost.php': None,
    'parents/login.php': login,
    'parents/requestOtp.php': request_otp,
    'parents/resetOtpPassword.php': reset_otp_password,
    'parents/resetSettings.php': reset_settings,
    'parents/getWidgetUpdates.php': widget,
    'parents/getFamilyInfo.php': kids,
    'parents/getKids.php': kids,
    'parents/getFamilyAttendance.php': attendance,
    'parents/getFamilyBalance.php': balances,
    'parents/getPaymentHistory.php': payments,
    'parents/getDailyDiary.php': diaries,
    'parents/getResults.php': results,
    'parents/getNotifications.php': notifications,
    'parents/getVideoSubCategories.php': lambda p: find('subCategories', categoryID=p.get('categoryID')),
    'parents/getPlaylists.php': lambda p: find('playlists', subCategoryID=p.get('subCategoryID')),
    'parents/getVideos.php': lambda p: sorted((v for v in find('videos', youtubePlaylistID=p.get('youtubePlaylistID'))
                                               if v['active']), key=lambda v: v['sortID']),
}


class Handler(BaseHTTPRequestHandler):
    def base(self):
        return 'http://%s/' % self.headers.get('Host', '127.0.0.1:%d' % self.server.server_port)

    def do_POST(self):
        path = self.path.lstrip('/')
        if path not in PAGES:
            return self.send_error(404)
        try:
            params = json.loads(self.rfile.read(int(self.headers.get('Content-Length', 0))) or b'{}')
        except ValueError:
            params = None
        if not isinstance(params, dict):
            rows = error('The request is not a JSON object')
        elif path == 'kcs/getSchoolHost.php':
            known = find('schools', schoolCode=params.get('schoolCode'))
            rows = [{'kcsHostName': self.base()}] if known else error('Unknown school')
        else:
            rows = [self.link(row) for row in PAGES[path](params)] or error('No records found')
        self.reply(200, 'application/json; charset=utf-8', json.dumps({'result': rows}).encode())

    def link(self, row):
        """Image and video paths in the data point at this server."""
        return {k: self.base() + v if k in ('imgStd', 'imgUrl', 'videoLink') else v for k, v in row.items()}

    def do_GET(self):
        path = self.path.lstrip('/')
        if path.startswith('images/'):
            self.reply(200, 'image/png', PLACEHOLDER)
        elif path.startswith('videos/') and find('videos', videoLink=path):
            video = find('videos', videoLink=path)[0]
            self.reply(200, 'text/html; charset=utf-8',
                       ('<h1>%s</h1><p>%s</p>' % (video['videoName'], video['longDesc'])).encode())
        else:
            self.send_error(404)

    def reply(self, status, content_type, body):
        self.send_response(status)
        self.send_header('Content-Type', content_type)
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == '__main__':
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8080
    server = ThreadingHTTPServer(('127.0.0.1', port), Handler)
    print('School server stand-in on http://127.0.0.1:%d/' % port, flush=True)
    server.serve_forever()
